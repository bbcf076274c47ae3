/*
 * Models one notification in a poll response, whose legacy entitlement data comes from the
 * "entitlement_data" key and may be absent.
 */
package com.evrinex.autocad.services.entitlements.internal.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PollNotification(
    val notificationId: Long,
    val pollingId: String,
    val code: Int,
    val description: String,
    val level: Int,
    val timestamp: Long,
    val type: String,
    @SerializedName("entitlement_data")
    val subscriptionResultLegacy: SubscriptionResultLegacy?,
)
