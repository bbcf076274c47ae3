package com.evrinex.autocad.services.dm.internal.data

import androidx.annotation.Keep

/**
 * A single notification of a poll result; downloadId, status and signedUrl may be absent
 */
@Keep
data class PollNotification(val type: String, val downloadId: String?,
                            val status: Int?, val signedUrl: String?)
