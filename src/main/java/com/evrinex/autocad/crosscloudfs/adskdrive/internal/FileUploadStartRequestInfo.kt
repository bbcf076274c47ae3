package com.evrinex.autocad.crosscloudfs.adskdrive.internal

import androidx.annotation.Keep

/**
 * @suppress
 */
@Keep
data class FileUploadStartRequestInfo(val fileName: String)
