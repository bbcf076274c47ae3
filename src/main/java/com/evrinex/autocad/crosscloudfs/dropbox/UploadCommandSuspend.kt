/*
 * Starts a chunked upload by building a ChunkedUploadAction from every argument plus the provider
 * itself and running it with executeCommand. UploadCommandSuspend stores the stream, callbacks and
 * reference holders and forwards them in order when invoked. Unlike the query wrappers, nothing is
 * caught here, so exceptions from executeCommand propagate into the launching coroutine.
 */
package com.evrinex.autocad.crosscloudfs.dropbox

import im.b_2 as ClientHolder
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback2
import com.evrinex.autocad.crosscloudfs.core.cloudfs.InfoCallback2
import java.io.FileInputStream
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.checks.s_2
import app.checks.v_2
import app.checks.w_2

suspend fun DropboxProvider.uploadCommand(
    fis: FileInputStream?,
    callback: Callback2<*, *>?,
    iCurrentChunkSize: Int,
    stateRef: v_2,
    dbxClientHolder: ClientHolder?,
    resource: String?,
    resultRef: v_2,
    flagRef: s_2,
    countRef: w_2,
    name: String?,
    parentId: String?,
    ignored: InfoCallback2<*, *>?,
    oldDeviationCacheEntry: InfoCallback2<*, *>?,
    cancellationState: v_2
) {
    // The command's return value is discarded, so the caller can only learn anything through the
    // callbacks and reference objects handed to the action.
    executeCommand(
        ChunkedUploadAction(
            fis, callback, this, iCurrentChunkSize, stateRef,
            dbxClientHolder, resource, resultRef, flagRef, countRef, name,
            parentId, ignored, oldDeviationCacheEntry, cancellationState
        )
    )
}

/**
 * The provider's chunked upload (create and upload) as the coroutine it launches; the work is
 * uploadCommand's.
 */
class UploadCommandSuspend(
    private val provider: DropboxProvider,
    private val fis: FileInputStream?,
    private val callback: Callback2<*, *>?,
    private val fileSize: Int,
    private val chunkSize: v_2,
    private val client: ClientHolder?,
    private val namespaceId: String?,
    private val result: v_2,
    private val nextChunk: s_2,
    private val ref: w_2,
    private val path: String?,
    private val parentRevision: String?,
    private val uploadCallback: InfoCallback2<*, *>?,
    private val createCallback: InfoCallback2<*, *>?,
    private val uploadedBytes: v_2,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused. Fields map by position: fileSize becomes iCurrentChunkSize, chunkSize
     * becomes stateRef, namespaceId becomes resource, path becomes name, parentRevision becomes
     * parentId, uploadCallback becomes ignored, createCallback becomes oldDeviationCacheEntry and
     * uploadedBytes becomes cancellationState.
     */
    override suspend fun invoke(scope: CoroutineScope) = provider.uploadCommand(
        fis, callback, fileSize, chunkSize, client, namespaceId, result, nextChunk, ref, path, parentRevision,
        uploadCallback, createCallback, uploadedBytes
    )
}
