/*
 * Launches as a suspend block in a CoroutineScope and runs a DownloadFileAction built from its
 * fields through provider.executeCommand. It calls the callback itself only on failure; the action
 * receives the same callback.
 */
package com.evrinex.autocad.crosscloudfs.dropbox

import im.b_2 as ClientHolder
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback0
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class DownloadCoroutine(
    private val provider: DropboxProvider,
    private val callback: Callback0,
    private val file: File,
    private val scope: ClientHolder,
    private val firstString: String,
    private val secondString: String,
    private val thirdString: String,
    private val longValue: Long,
    private val stringValue: String,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        try {
            provider.executeCommand(
                DownloadFileAction(
                    scope,
                    firstString,
                    secondString,
                    thirdString,
                    file,
                    callback,
                    longValue,
                    stringValue
                )
            )
        } catch (e: Exception) {
            callback.onError(provider.getError(e))
        } finally {
            // Runs after both success and failure, so the file is removed either way; an exception
            // from delete is swallowed so it cannot replace an error already reported.
            try {
                file.delete()
            } catch (_: Exception) {}
        }
    }
}
