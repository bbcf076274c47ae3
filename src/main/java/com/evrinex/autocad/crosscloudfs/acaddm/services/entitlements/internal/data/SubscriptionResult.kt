/*
 * Entitlement grant returned by trial activation, status lookup and poll notifications. start and
 * expiry timestamps arrive in seconds, and toInfo multiplies them by 1000. expiry_milliseconds is
 * kept unconverted.
 */
package com.evrinex.autocad.crosscloudfs.acaddm.services.entitlements.internal.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
internal data class SubscriptionResult(
    @SerializedName("expiry_milliseconds")
    val expiryMilliseconds: Long,
    @SerializedName("expiry_timestamp")
    val expiryTimestamp: Long,
    @SerializedName("grant_type")
    val grantType: String,
    @SerializedName("start_timestamp")
    val startTimestamp: Long,
    val level: Int
)
