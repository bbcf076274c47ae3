/*
 * Uploads a local file as application/octet-stream to a signed upload URL. The file is wrapped in
 * a ProgressRequestBody that reports progress through a ConnectivityListenerAdapter built from the
 * caller's callback.
 */
package com.evrinex.autocad.crosscloudfs.forge

import com.evrinex.autocad.crosscloudfs.forge.internal.ProgressRequestBody
import okhttp3.MediaType.Companion.toMediaType
import java.io.File

internal class UploadFileCall(
        private val filePath: String,
        private val client: ForgeClient,
        private val signedUploadUrl: OSSTypes.SignedUploadUrl,
        private val progressCallback: (Long, Long) -> Unit
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        val file = File(filePath)
        val fileMediaType = "application/octet-stream"
        val mediaType = fileMediaType.toMediaType()
        // Passes 256 * 1024 = 262,144 as the third argument of the progress body.
        val requestBody = ProgressRequestBody(file, mediaType, 256 * 1024,
                ConnectivityListenerAdapter(progressCallback, 0))

        // Only the first URL is used; an empty urls list makes first() throw
        // NoSuchElementException.
        client.ossUploadApi.upload(signedUploadUrl.urls.first(), requestBody)
    }
}
