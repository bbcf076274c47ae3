/*
 * Response of the poll call. Gson leaves notifications null when the JSON omits it.
 */
package com.evrinex.autocad.crosscloudfs.acaddm.services.entitlements.internal.data

import androidx.annotation.Keep

@Keep
internal data class PollResult(
    val userId: Long,
    val lastNotificationId: Long,
    val notifications: List<PollNotification>?
)
