package com.evrinex.autocad.crosscloudfs.dropbox

import base64.ClientHolder
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback2
import com.evrinex.autocad.crosscloudfs.core.cloudfs.InfoCallback2
import java.io.FileInputStream
import app.checks.s_2
import app.checks.v_2
import app.checks.w_2

suspend fun DropboxProvider.uploadCommand(
    fis: FileInputStream?,
    callback: Callback2?,
    iCurrentChunkSize: Int,
    stateRef: v_2,
    dbxClientHolder: ClientHolder?,
    resource: String?,
    resultRef: v_2,
    flagRef: s_2,
    countRef: w_2,
    name: String?,
    parentId: String?,
    ignored: InfoCallback2?,
    oldDeviationCacheEntry: InfoCallback2?,
    cancellationState: v_2
) {
    // Unlike the query and search helpers, nothing is caught here, so exceptions from
    // executeCommand propagate to the caller.
    executeCommand(
        ChunkedUploadAction(
            fis, callback, this, iCurrentChunkSize, stateRef,
            dbxClientHolder, resource, resultRef, flagRef, countRef, name,
            parentId, ignored, oldDeviationCacheEntry, cancellationState
        )
    )
}
