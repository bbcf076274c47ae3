package com.evrinex.autocad.services.dm.internal.data

import androidx.annotation.Keep

/**
 * Represents the result of preparing a download, with its download ID and URL
 */
@Keep
data class PrepareForDownloadResult(val downloadId: String?, val downloadUrl:String?)
