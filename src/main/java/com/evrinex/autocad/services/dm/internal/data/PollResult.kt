package com.evrinex.autocad.services.dm.internal.data

import androidx.annotation.Keep

/**
 * Represents the result of polling for a user's notifications
 */
@Keep
data class PollResult (val userId: Long,val lastNotificationId: Long,val notifications: List<PollNotification>?)
