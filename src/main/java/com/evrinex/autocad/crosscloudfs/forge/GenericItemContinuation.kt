/*
 * Deletes a generic project item or folder through the Forge client and reports the result to a
 * callback. run checks the item's extension type metadata and remote id, then sends one delete
 * request. Exceptions thrown inside run, including its own validation errors, go to
 * callback.onError after provider.getError maps them, instead of propagating.
 */
package com.evrinex.autocad.crosscloudfs.forge

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback0
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item

internal class GenericItemContinuation(
        val item: Item,
        val callback: Callback0,
        val provider: ForgeProvider) {

    suspend fun run(client: ForgeClient) {
        try {
            val extensionTypeString: String = item.metadata.get("extension_type") as String? ?:
                    throw ForgeProviderException(ForgeProvider.ForgeErrorCode.INVALID_ITEM)

            val remoteId = ForgeProvider.RemoteId.parseRemoteId(item.remoteId)

            val projectId = remoteId.projectId
            val itemId = remoteId.itemId ?: throw ForgeProviderException(ForgeProvider.ForgeErrorCode.INVALID_REMOTE_ID)

            if (!ForgeTypes.ForgeItem.Bim360.isGenericItem(extensionTypeString, item.isFolder)) {
                throw ForgeProviderException(ForgeProvider.ForgeErrorCode.NOT_SUPPORTED)
            }

            // Folders use a folder delete call; other items use a version delete call with the
            // same item id.
            if (item.isFolder) {
                client.executeRequest(DeleteFolderCall(client, projectId!!, itemId))
            } else {
                client.executeRequest(DeleteVersionCall(client, projectId!!, itemId))
            }

            callback.onSuccess()
        } catch (ex: Exception) {
            callback.onError(provider.getError(ex))
        }
    }
}
