package com.evrinex.autocad.crosscloudfs.acaddm

import app.checks.w_2
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback0
import com.evrinex.autocad.services.AcadServices

/**
 * Downloads one version of a drawing to a local path, reporting progress to the callback; the
 * download's job is cancelled once the callback reports cancellation.
 */
class DownloadCoroutine(
    private val session: AcadServices,
    private val versionId: String,
    private val isFabricDownload: Boolean,
    private val downloadPath: String,
    private val callback: Callback0,
    private val provider: AcadDMProvider,
    private val downloadJob: w_2
) {
    suspend fun run() {
        try {
            session.files.downloadFile(
                versionId,
                isFabricDownload,
                downloadPath,
                Progress0Lambda(callback, downloadJob, 0) as (Long, Long) -> Unit
            )
            callback.onSuccess()
        } catch (e: Exception) {
            callback.onError(provider.getError(e))
        }
    }
}
