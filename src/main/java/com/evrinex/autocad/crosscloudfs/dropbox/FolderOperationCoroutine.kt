/*
 * Runs one Dropbox folder or item operation as a suspend block. A CreateFolderTask built from the
 * client holder, three strings and caseId goes through provider.executeCommand, and the result's
 * metadata becomes an Item via DropboxProvider.toItem for the callback. Any exception is converted
 * by provider.getError and sent to onError.
 */
package com.evrinex.autocad.crosscloudfs.dropbox

import im.b_2 as ClientHolder
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.dropbox.core.v2.files.CreateFolderResult as FolderCommandResult
import com.dropbox.core.v2.files.RelocationResult as ItemCommandResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class FolderOperationCoroutine(
    private val caseId: Int,
    private val provider: DropboxProvider,
    private val callback: Callback1<Item>,
    private val scope: ClientHolder,
    private val firstString: String,
    private val secondString: String,
    private val thirdString: String
) : suspend (CoroutineScope) -> Unit {

    /** The form the provider launches it in: the case last, after the continuation slot. */
    constructor(
        provider: DropboxProvider, callback: Callback1<Item>, scope: ClientHolder, firstString: String,
        secondString: String, thirdString: String, completion: Continuation<*>?, caseId: Int
    ) : this(caseId, provider, callback, scope, firstString, secondString, thirdString)

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        try {
            val node = provider.executeCommand(
                CreateFolderTask(
                    scope,
                    firstString,
                    secondString,
                    thirdString,
                    caseId
                )
            )
            // The command's result type depends on the operation mode
            val item = when (caseId) {
                // caseId 0 expects a CreateFolderResult, while any other value, such as 1, expects
                // a RelocationResult; a result of the other type throws ClassCastException, which
                // the catch reports.
                0 -> DropboxProvider.toItem((node as FolderCommandResult).metadata)
                else -> DropboxProvider.toItem((node as ItemCommandResult).metadata)
            }
            // Being inside the try, an exception thrown by onSuccess also reaches onError.
            callback.onSuccess(item)
        } catch (e: Exception) {
            val error = provider.getError(e)
            callback.onError(error)
        }
    }
}
