/*
 * Downloads a stored object to a local path and reports the outcome through the callback instead
 * of throwing. It gets a signed download URL through the client's request executor, then downloads
 * the file with progress reporting, then calls onSuccess. Any exception on that path is turned
 * into a provider error and passed to onError.
 */
package com.evrinex.autocad.crosscloudfs.forge

import com.evrinex.autocad.crosscloudfs.acaddm.Progress0Lambda
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback0
import com.evrinex.autocad.crosscloudfs.forge.internal.URN
import app.checks.w_2

internal suspend fun downloadWithCallback(client: ForgeClient, urn: URN, localPath: String, callback: Callback0, provider: ForgeProvider, immediateTerminationFlag: w_2) {
    try {
        val call: suspend () -> OSSTypes.SignedDownloadUrl = { getDownloadUrl(urn, client) }
        val ossDownload = client.executeRequest(call)
        // Chunked and fallback statuses are treated as invalid responses here, as is a complete
        // status with no url.
        if (ossDownload.status != OSSTypes.SignedDownloadUrlStatus.COMPLETE.value || ossDownload.url == null) {
            throw ForgeProviderException(ForgeProvider.ForgeErrorCode.INVALID_RESPONSE)
        }
        client.downloadFile(ossDownload, localPath, Progress0Lambda(callback, immediateTerminationFlag, 2))
        callback.onSuccess()
    } catch (e: Exception) {
        callback.onError(provider.getError(e))
    }
}
