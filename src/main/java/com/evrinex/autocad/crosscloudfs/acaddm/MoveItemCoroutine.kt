package com.evrinex.autocad.crosscloudfs.acaddm

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import com.evrinex.autocad.services.AcadServices

/**
 * Moves a file into another folder and hands back the moved file as the server has it.
 */
class MoveItemCoroutine(
    private val services: AcadServices,
    private val item: Item,
    private val destFolder: Item,
    private val callback: Callback1<Item>,
    private val provider: AcadDMProvider
) {
    suspend fun run() {
        try {
            services.files.moveFile(item.remoteId, destFolder.remoteId)
            callback.onSuccess(AcadDMProvider.toItem(services.files.getFile(item.remoteId)))
        } catch (e: Exception) {
            callback.onError(provider.getError(e))
        }
    }
}
