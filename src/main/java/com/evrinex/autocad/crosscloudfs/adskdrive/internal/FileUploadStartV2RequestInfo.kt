/*
 * Names the folder and the file for starting an upload.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive.internal

import androidx.annotation.Keep

@Keep
internal data class FileUploadStartV2RequestInfo (
    val folderId: String,
    val fileName: String,
)
