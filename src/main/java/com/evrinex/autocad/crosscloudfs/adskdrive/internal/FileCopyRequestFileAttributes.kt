/*
 * Identifies one file by id and name for use in a copy request.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive.internal

import androidx.annotation.Keep

@Keep
data class FileCopyRequestFileAttributes(
    val fileId: String,
    val fileName: String
)
