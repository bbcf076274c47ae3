/*
 * Groups the data shapes exchanged with the OSS storage API: the signed upload URL, the body and
 * result of completing an upload, and the signed download URL with its status values. @Keep stops
 * code shrinking from removing or renaming these classes.
 */
package com.evrinex.autocad.crosscloudfs.forge

import androidx.annotation.Keep

@Keep
internal class OSSTypes {

    @Keep
    internal data class SignedUploadUrl (
        val urls: List<String>,
        val uploadKey: String,
        val uploadExpiration: String,
        val urlExpiration: String
    )

    @Keep
    internal data class CompleteUploadBody(
        val uploadKey: String
    )

    @Keep
    internal data class CompleteUploadResult(
        val bucketKey: String,
        val objectId: String,
        val objectKey: String,
        val size: Long,
        val contentType: String,
        val location: String
    )

    @Keep
    internal enum class SignedDownloadUrlStatus(val value: String) {
        COMPLETE("complete"),
        CHUNKED("chunked"),
        FALLBACK("fallback")
    }

    @Keep
    data class SignedDownloadUrl (
        val status: String,
        val url: String?,
        val urls: Map<String, String>?,
        val params: Map<String, String>,
        val size: Long,
        val sha1: String
    )
}
