/*
 * Runs one Dropbox query through executeCommand with a FileQueryTask, converts the result to Items
 * or versions, and reports it or a mapped error through one callback. CommandResultSuspend is the
 * suspend-lambda form: it casts its callback and forwards kind, namespaceId and path.
 */
package com.evrinex.autocad.crosscloudfs.dropbox

import im.b_2 as ClientHolder
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.dropbox.core.v2.files.FileMetadata
import com.dropbox.core.v2.files.ListFolderResult
import com.dropbox.core.v2.files.ListRevisionsResult
import com.dropbox.core.v2.files.Metadata
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * kind selects the query: 0 a single item, 1 a single version,
 * 2 the entries of a folder, anything else the revisions of a file.
 */
suspend fun DropboxProvider.runCommandResult(
    kind: Int,
    callback: Callback1<Any?>,
    dbxClientHolder: ClientHolder?,
    id: String?,
    name: String?
) {
    try {
        when (kind) {
            0 -> {
                // Kind 0 sends task code 1. The !! throws NullPointerException on a null result,
                // which the catch turns into onError.
                val entry = executeCommand(FileQueryTask(dbxClientHolder, id, name, 1)) as Metadata?
                callback.onSuccess(DropboxProvider.toItem(entry!!))
            }
            1 -> {
                // If the returned Metadata is not FileMetadata, the cast throws
                // ClassCastException, which is then reported through onError.
                val meta = executeCommand(FileQueryTask(dbxClientHolder, id, name, 3))
                        as Metadata?
                callback.onSuccess(DropboxProvider.toVersion(meta as FileMetadata))
            }
            2 -> {
                // Each entry goes through toItem, so an empty folder yields an empty array rather
                // than an error.
                val result = executeCommand(FileQueryTask(dbxClientHolder, id, name, 4)) as ListFolderResult
                callback.onSuccess(result.entries.map { DropboxProvider.toItem(it) }
                    .toTypedArray())
            }
            else -> {
                val result = executeCommand(FileQueryTask(dbxClientHolder, id, name, 5)) as ListRevisionsResult
                callback.onSuccess(result.entries.map { DropboxProvider.toVersion(it) }
                    .toTypedArray())
            }
        }
    } catch (e: java.lang.Exception) {
        callback.onError(getError(e))
    }
}

/**
 * The provider's queries (item info, latest version, folder listing, revisions) as the coroutine it
 * launches; kind picks the query as in runCommandResult.
 */
class CommandResultSuspend(
    private val provider: DropboxProvider,
    private val callback: Callback1<*>,
    private val client: ClientHolder?,
    private val namespaceId: String?,
    private val path: String?,
    private val completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * The cast is unchecked because of erasure, so it never fails here. A callback that cannot
     * take the chosen kind's result type fails only when onSuccess uses the value. namespaceId is
     * passed as id and path as name.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) = provider.runCommandResult(kind, callback as Callback1<Any?>, client, namespaceId, path)
}
