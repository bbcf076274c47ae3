/*
 * Applies itemName to an item after two checks: its extension_type and folder flag must pass
 * Bim360.isGenericItem, and its remote id must yield item, project and hub ids. A folder takes one
 * request, renameFolderCall. A file takes three in order: fetchItemTip for the current version,
 * renameItemCall on that version id, then GetItemsCall to reload the item. The last response is
 * converted by provider.getItemFrom and sent to callback.onSuccess, and any exception goes to
 * callback.onError via provider.getError.
 */
package com.evrinex.autocad.crosscloudfs.forge

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import com.evrinex.autocad.crosscloudfs.forge.ForgeProvider.ForgeErrorCode

internal suspend fun ForgeClient.resolveItem(item: Item, callback: Callback1<Item>, provider: ForgeProvider, itemName: String)
{
    // Holds the code for the next validation throw: INVALID_REMOTE_ID during the id checks, then
    // OPERATION_FAILED in the file branch.
    var forgeErrorCode: ForgeErrorCode? = null

    try {
        val forgeItemType = item.metadata.get("extension_type") as String? ?: throw ForgeProviderException(ForgeErrorCode.INVALID_ITEM)
        val isFolder = item.isFolder
        val isGenericItem = ForgeTypes.ForgeItem.Bim360.isGenericItem(forgeItemType, isFolder)

        if (!isGenericItem)
        {
            throw ForgeProviderException(ForgeErrorCode.NOT_SUPPORTED)
        }

        forgeErrorCode = ForgeErrorCode.INVALID_REMOTE_ID
        val remoteIdParts = ForgeProvider.RemoteId.parseRemoteId(item.remoteId)
        val remoteItemId = remoteIdParts.itemId
        if (remoteItemId.isNullOrEmpty()) throw ForgeProviderException(forgeErrorCode)
        val remoteProjectId = remoteIdParts.projectId
        if (remoteProjectId.isNullOrEmpty()) throw ForgeProviderException(forgeErrorCode)
        val remoteHubId = remoteIdParts.hubId
        if (remoteHubId.isNullOrEmpty()) throw ForgeProviderException(forgeErrorCode)

        if (isFolder)
        {
            val result = executeRequest { renameFolderCall(
                    this,
                    remoteProjectId,
                    remoteItemId,
                    itemName
                ) }
            var resultItem = provider.getItemFrom(result as ForgeTypes.Folder, remoteHubId, remoteProjectId)
            callback.onSuccess(resultItem)
        }
        else
        {
            // Files are renamed through their tip version, then the item is reloaded.
            forgeErrorCode = ForgeErrorCode.OPERATION_FAILED
            val fetchItemTipResponse = executeRequest { fetchItemTip(this, remoteProjectId, remoteItemId) } as ForgeTypes.Version
            // A tip without an id stops the file branch with OPERATION_FAILED before any rename is
            // sent.
            val remoteVersionId = fetchItemTipResponse.id ?: throw ForgeProviderException(forgeErrorCode)
            val result = executeRequest { renameItemCall(this, remoteProjectId, remoteVersionId, itemName) } as ForgeTypes.Version
            val resultRemoteVersionId = result.id
            // The renamed version's id is only checked for null. The reload below uses the item
            // id, not this version id.
            if(resultRemoteVersionId == null) throw ForgeProviderException(forgeErrorCode)
            // This lambda builds GetItemsCall and calls run() itself, unlike the other requests,
            // and the result is cast to ForgeTypes.Item.
            val getTipResponse = executeRequest { GetItemsCall(this, remoteProjectId, remoteItemId).run() } as ForgeTypes.Item
            var getTipItem = provider.getItemFrom(getTipResponse, remoteHubId, remoteProjectId)
            callback.onSuccess(getTipItem)
        }
    } catch (exception: Exception) {
        callback.onError(provider.getError(exception))
    }
}
