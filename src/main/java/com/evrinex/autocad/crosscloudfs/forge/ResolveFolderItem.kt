/*
 * Moves an item or folder beneath a new parent folder and reports the result through the callback
 * instead of throwing. Both entries need an extension_type in their metadata. The parent must be a
 * folder, and the moved entry must be a generic item. Folders and files take separate move
 * requests. Each request runs through executeRequest and is turned back into an Item by
 * forgeProvider.
 */
package com.evrinex.autocad.crosscloudfs.forge

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item

/**
 * Move the given item or folder into the given parent folder.
 *
 * @param forgeClient   ForgeClient instance
 * @param uploadError   item or folder to move
 * @param parentItem    parent item
 * @param itemCallback  item callback
 * @param forgeProvider ForgeProvider instance
 */
internal suspend fun resolveFolderItem(forgeClient: ForgeClient, uploadError: Item, parentItem: Item, itemCallback: Callback1<Item>, forgeProvider: ForgeProvider) {
    try {
        val extensionType =
            uploadError.metadata["extension_type"] as String?
                ?: throw ForgeProviderException(ForgeProvider.ForgeErrorCode.INVALID_ITEM)
        val parentExtType =
            parentItem.metadata["extension_type"] as String?
                ?: throw ForgeProviderException(ForgeProvider.ForgeErrorCode.INVALID_ITEM)
        // Only the parent's item id is needed here, because it is the destination of the move.
        val parentComponents = ForgeProvider.RemoteId.parseRemoteId(parentItem.remoteId)
        if (parentComponents.itemId == null) throw ForgeProviderException(ForgeProvider.ForgeErrorCode.INVALID_REMOTE_ID)
        if (!ForgeTypes.ForgeItem.Bim360.isFolder(parentExtType) || !ForgeTypes.ForgeItem.Bim360.isGenericItem(extensionType, uploadError.isFolder)) {
            throw ForgeProviderException(ForgeProvider.ForgeErrorCode.NOT_SUPPORTED)
        }
        // Unlike the parent, the moved entry must yield non-empty item, project and hub ids.
        val c = ForgeProvider.RemoteId.parseRemoteId(uploadError.remoteId)
        if (c.itemId.isNullOrEmpty()) throw ForgeProviderException(
            ForgeProvider.ForgeErrorCode.INVALID_REMOTE_ID
        )
        if (c.projectId.isNullOrEmpty()) throw ForgeProviderException(
            ForgeProvider.ForgeErrorCode.INVALID_REMOTE_ID
        )
        if (c.hubId.isNullOrEmpty()) throw ForgeProviderException(
            ForgeProvider.ForgeErrorCode.INVALID_REMOTE_ID
        )
        val item: Item
        if (uploadError.isFolder) {
            // this is folder type
            val resp = forgeClient.executeRequest { MoveFolderContinuation(forgeClient, c.projectId,
                c.itemId, parentComponents.itemId).moveFolder() } as ForgeTypes.Folder
            // The result is built with the moved entry's hub and project ids, not the parent's.
            item = forgeProvider.getItemFrom(resp, c.hubId, c.projectId)
        } else {
            // this is an item type
            val resp = forgeClient.executeRequest { MoveItemContinuation(forgeClient, c.projectId,
                c.itemId, parentComponents.itemId).moveItem() } as ForgeTypes.Item
            item = forgeProvider.getItemFrom(resp, c.hubId, c.projectId)
        }
        itemCallback.onSuccess(item)
    } catch (e: Exception) {
        // The validation errors thrown above also end up here, so failures reach the caller only
        // through onError.
        itemCallback.onError(forgeProvider.getError(e))
    }
}
