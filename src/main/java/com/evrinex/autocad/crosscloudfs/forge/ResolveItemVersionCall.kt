/*
 * Copies a version of an item into a destination folder and reports the new item through a
 * callback. It reads the required ids and extension types from metadata, checks that the source is
 * an item and the target a folder, and validates the folder's parsed remote id. Only then does it
 * run copyItemCall and convert the result. Any failure goes to onError.
 */
package com.evrinex.autocad.crosscloudfs.forge

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Version

/**
 * Class responsible for resolving a version
 */
internal class ResolveItemVersionCall(
        private val item: Item,
        private val version: Version,
        private val destinationFolder: Item,
        private val callback: Callback1<Item>,
        private val provider: ForgeProvider,
        private val hubId: String) {

    suspend fun run(client : ForgeClient) {
        try {
            // Each metadata lookup that yields null fails as INVALID_ITEM before any parsing.
            val extensionType = item.metadata["extension_type"] as String?
                    ?: throw ForgeProviderException(ForgeProvider.ForgeErrorCode.INVALID_ITEM)
            val versionId = version.metadata["id"] as String?
                    ?: throw ForgeProviderException(ForgeProvider.ForgeErrorCode.INVALID_ITEM)
            val targetExtensionType = destinationFolder.metadata["extension_type"] as String?
                    ?: throw ForgeProviderException(ForgeProvider.ForgeErrorCode.INVALID_ITEM)

            // The remote id parsed here is the destination folder's, not the source item's, so its
            // itemId names the target folder.
            val remoteId = ForgeProvider.RemoteId.parseRemoteId(destinationFolder.remoteId)

            if (!(ForgeTypes.ForgeItem.Bim360.isFolder(targetExtensionType)
                    && ForgeTypes.ForgeItem.Bim360.isItem(extensionType))) {
                throw ForgeProviderException(ForgeProvider.ForgeErrorCode.NOT_SUPPORTED)
            }

            if (remoteId.itemId.isNullOrEmpty()) {
                throw ForgeProviderException(ForgeProvider.ForgeErrorCode.INVALID_REMOTE_ID)
            }

            if (remoteId.projectId.isNullOrEmpty()) {
                throw ForgeProviderException(ForgeProvider.ForgeErrorCode.INVALID_REMOTE_ID)
            }

            if (remoteId.hubId.isNullOrEmpty()) {
                throw ForgeProviderException(ForgeProvider.ForgeErrorCode.INVALID_REMOTE_ID)
            }

            val result =
                with (client) {
                    // hubId here is the constructor's, while the result item is built with the hub
                    // parsed from the folder's remote id.
                    executeRequest { copyItemCall(client, remoteId.projectId, versionId, hubId, remoteId.itemId) }
                }

            callback.onSuccess(provider.getItemFrom(result, remoteId.hubId!!, remoteId.projectId!!))
        } catch (e: Exception) {
            callback.onError(provider.getError(e))
        }
    }
}
