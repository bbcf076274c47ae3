/*
 * Runs one server-side delete as a suspend call and reports through the callback: onSuccess with
 * no value when the delete returns, onError otherwise.
 */
package com.evrinex.autocad.crosscloudfs.acaddm

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback0
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import com.evrinex.autocad.services.AcadServices

/**
 * Deletes a folder or a file, each through its own call.
 */
class DeleteItemCoroutine(
    private val item: Item,
    private val services: AcadServices,
    private val callback: Callback0,
    private val provider: AcadDMProvider
) {
    suspend fun run() {
        try {
            if (item.isFolder) {
                services.files.deleteFolder(item.remoteId)
            } else {
                services.files.deleteFile(item.remoteId)
            }
            callback.onSuccess()
        } catch (e: Exception) {
            // Any Exception ends here, including one thrown by onSuccess itself, and is turned
            // into the provider's error.
            callback.onError(provider.getError(e))
        }
    }
}
