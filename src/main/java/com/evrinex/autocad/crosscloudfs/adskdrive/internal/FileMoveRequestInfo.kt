/*
 * Pairs a destination folder id with attributes for each file being moved.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive.internal

import androidx.annotation.Keep

@Keep
internal data class FileMoveRequestInfo(
    val destinationFolderId: String,
    val fileAttributes: Array<FileMoveRequestFileAttributes>
)
