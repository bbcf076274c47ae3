/*
 * Describes an upload target; the upload key and signed URL array may be null.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive.internal

import androidx.annotation.Keep

@Keep
internal data class FileUploadInfoV2 (
    val bucket: String,
    val fileName: String,
    val uploadKey: String?,
    val mimeType: String,
    val signedUrls: Array<String>?,
)
