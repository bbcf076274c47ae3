/*
 * A notification with a required type string, whose download id, status and signed URL may each be
 * null.
 */
package com.evrinex.autocad.crosscloudfs.acaddm.services.dm.internal.data

import androidx.annotation.Keep

@Keep
internal data class PollNotification(
    val type: String,
    val downloadId: String?,
    val status: Int?,
    val signedUrl: String?
)
