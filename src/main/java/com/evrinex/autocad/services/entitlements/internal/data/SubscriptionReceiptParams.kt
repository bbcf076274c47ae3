/*
 * Wraps a receipt as an untyped Gson JsonObject.
 */
package com.evrinex.autocad.services.entitlements.internal.data

import androidx.annotation.Keep
import com.google.gson.JsonObject as n_2

@Keep
data class SubscriptionReceiptParams(
    val receipt: n_2,
)
