/*
 * Models a poll response, whose notification list may be null.
 */
package com.evrinex.autocad.services.entitlements.internal.data

import androidx.annotation.Keep

@Keep
data class PollResult(
    val userId: Long,
    val lastNotificationId: Long,
    val notifications: List<PollNotification>?,
)
