package com.evrinex.autocad.crosscloudfs.forge

/**
 * Hands the upload progress that [com.evrinex.autocad.crosscloudfs.forge.internal.ProgressRequestBody]
 * reports (bytes written, total bytes) on to the caller's progress function. Kind 0 is the upload
 * of a file to its signed URL.
 */
internal class ConnectivityListenerAdapter(
    private val progressCallback: (Long, Long) -> Unit,
    private val kind: Int,
) : Function2<Long, Long, Unit> {
    override fun invoke(sent: Long, total: Long) {
        progressCallback(sent, total)
    }
}
