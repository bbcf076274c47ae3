/*
 * Pairs a user id and last notification id with a notification list that may be null, so callers
 * must handle null as well as empty.
 */
package com.evrinex.autocad.crosscloudfs.acaddm.services.dm.internal.data

import androidx.annotation.Keep

@Keep
internal data class PollResult(
    val userId: Long,
    val lastNotificationId: Long,
    val notifications: List<PollNotification>?
)
