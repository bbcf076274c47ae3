/*
 * Request body that wraps the raw receipt JSON object under "receipt".
 */
package com.evrinex.autocad.crosscloudfs.acaddm.services.entitlements.internal.data

import androidx.annotation.Keep

import com.google.gson.JsonObject as j

@Keep
internal data class SubscriptionReceiptParams(val receipt: j)
