/*
 * One notification from the poll endpoint. Gson maps entitlement_data onto a nullable
 * SubscriptionResult, so notifications without that object deserialize with null.
 */
package com.evrinex.autocad.crosscloudfs.acaddm.services.entitlements.internal.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
internal data class PollNotification(
    val notificationId: Long,
    val pollingId: String,
    val code: Int,
    val description: String,
    val level: Int,
    val timestamp: Long,
    val type: String,
    @SerializedName("entitlement_data")
    val subscriptionResult: SubscriptionResult?
)
