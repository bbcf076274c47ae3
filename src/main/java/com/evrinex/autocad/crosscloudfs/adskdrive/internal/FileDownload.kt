/*
 * Wraps a single non-null download URL string.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive.internal

import androidx.annotation.Keep

@Keep
data class FileDownload(
    val downloadUrl: String
)
