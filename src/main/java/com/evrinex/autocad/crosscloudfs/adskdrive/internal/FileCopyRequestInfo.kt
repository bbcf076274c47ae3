/*
 * Lists files to copy into a single destination folder; as a data class, it compares the Array by
 * reference.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive.internal

import androidx.annotation.Keep

@Keep
data class FileCopyRequestInfo(
    val destinationFolderId: String,
    val fileAttributes: Array<FileCopyRequestFileAttributes>
)
