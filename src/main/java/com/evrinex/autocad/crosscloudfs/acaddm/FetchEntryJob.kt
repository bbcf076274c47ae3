/*
 * Creates or renames a remote folder or file, then reads that entry back so the callback gets its
 * current state as an Item. Any exception along the way, including one thrown from onSuccess, is
 * turned into an error by provider.getError and sent to onError.
 */
package com.evrinex.autocad.crosscloudfs.acaddm

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import com.evrinex.autocad.services.AcadServices
import com.evrinex.autocad.services.dm.model.Entry

internal suspend fun createFolderAndFetch(services: AcadServices, name: String, targetDir: Item, callback: Callback1<Item>,
                                         provider: AcadDMProvider) {
    try {
        val folderId = services.files.createFolder(name, targetDir.remoteId)
        // Looked up by the id that createFolder returned.
        val info = services.files.getFolder(folderId)
        callback.onSuccess(AcadDMProvider.toItem(info))
    } catch(e: Exception) {
        callback.onError(provider.getError(e))
    }
}

internal suspend fun renameAndFetch(item: Item, services: AcadServices, newName: String, callback: Callback1<Item>,
                                   provider: AcadDMProvider) {
    try {
        val info: Any?
        if (item.isFolder) {
            services.files.renameFolder(item.remoteId, newName)
            info = services.files.getFolder(item.remoteId)
        } else {
            services.files.renameFile(item.remoteId, newName)
            info = services.files.getFile(item.remoteId)
        }
        callback.onSuccess(AcadDMProvider.toItem(info))
    } catch(e: Exception) {
        callback.onError(provider.getError(e))
    }
}
