/*
 * Models a verify response carrying a polling id and polling URL read from snake_case keys.
 */
package com.evrinex.autocad.services.entitlements.internal.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VerifySubscriptionResult(
    @SerializedName("polling_id")
    val pollingId: String,
    @SerializedName("polling_url")
    val pollingUrl: String,
)
