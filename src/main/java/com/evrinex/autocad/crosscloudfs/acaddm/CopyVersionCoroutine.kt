package com.evrinex.autocad.crosscloudfs.acaddm

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import com.evrinex.autocad.services.AcadServices

/**
 * Copies a drawing into another folder under a new name and hands back the copy as the server has it.
 */
class CopyVersionCoroutine(
    private val services: AcadServices,
    private val item: Item,
    private val destFolder: Item,
    private val newName: String,
    private val callback: Callback1<Item>,
    private val provider: AcadDMProvider
) {
    suspend fun run() {
        try {
            val copyId = services.files.copyFile(destFolder.remoteId, newName, item.remoteId)
            callback.onSuccess(AcadDMProvider.toItem(services.files.getFile(copyId)))
        } catch (e: Exception) {
            callback.onError(provider.getError(e))
        }
    }
}
