package com.evrinex.autocad.crosscloudfs.dropbox

import base64.ClientHolder
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import files.FolderCommandResult
import files.ItemCommandResult

/**
 * Runs a single CreateFolderTask. caseId sets both the task's mode and how its result is cast.
 */
class FolderOperationCoroutine(
    private val caseId: Int,
    private val provider: DropboxProvider,
    private val callback: Callback1<CloudStorageItem>,
    private val scope: ClientHolder,
    private val firstString: String,
    private val secondString: String,
    private val thirdString: String
) {
    suspend fun execute() {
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
                // A result of the other type makes the cast throw ClassCastException. The catch
                // below turns that into callback.onError.
                0 -> DropboxProvider.toItem((node as FolderCommandResult).metadata)
                else -> DropboxProvider.toItem((node as ItemCommandResult).metadata)
            }
            callback.onSuccess(item)
        } catch (e: Exception) {
            // Errors go through provider.getError, so the callback receives the provider's error
            // form instead of the raw exception.
            val error = provider.getError(e)
            callback.onError(error)
        }
    }
}
