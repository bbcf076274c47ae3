/*
 * Holds a download id and a download URL, either of which may be null on its own.
 */
package com.evrinex.autocad.crosscloudfs.acaddm.services.dm.internal.data

import androidx.annotation.Keep

@Keep
internal data class PrepareForDownloadResult(
    val downloadId: String?,
    val downloadUrl: String?
)
