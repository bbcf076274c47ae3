/*
 * Models legacy entitlement data nested in a poll notification, with expiry given both in
 * milliseconds and as a timestamp, plus grant type and level.
 */
package com.evrinex.autocad.services.entitlements.internal.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubscriptionResultLegacy(
    @SerializedName("expiry_milliseconds")
    val expiryMilliseconds: Long,
    @SerializedName("expiry_timestamp")
    val expiryTimestamp: Long,
    @SerializedName("grant_type")
    val grantType: String,
    @SerializedName("start_timestamp")
    val startTimestamp: Long,
    val level: Int,
)
