package com.evrinex.autocad.crosscloudfs.adskdrive.internal

import androidx.annotation.Keep

/**
 * @suppress
 */
@Keep
data class FileUploadCompleteRequestInfo(
    val fileName: String,
    val fileSize: Long,
    val storageId: String,
    val fileId: String? = null
)
