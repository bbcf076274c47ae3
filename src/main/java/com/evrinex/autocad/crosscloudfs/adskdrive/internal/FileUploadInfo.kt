package com.evrinex.autocad.crosscloudfs.adskdrive.internal

import androidx.annotation.Keep

/**
 * @suppress
 */
@Keep
data class FileUploadInfo(val bucket: String, val fileName: String, val url: String)
