/*
 * Names the folder, file, byte size and upload key that complete an upload.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive.internal

import androidx.annotation.Keep

@Keep
internal data class FileUploadCompleteV2RequestInfo (
    val folderId: String,
    val fileName: String,
    val fileSize: Long,
    val uploadKey: String,
)
