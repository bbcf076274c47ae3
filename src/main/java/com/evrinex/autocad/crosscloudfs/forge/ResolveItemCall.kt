/*
 * Locks an item on the server and reports the resulting item through a callback. The extension
 * type and the parsed remote id are checked first, so any bad input ends in onError before a
 * request is sent.
 */
package com.evrinex.autocad.crosscloudfs.forge

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item

/**
 * Class responsible for resolving an item
 */
internal class ResolveItemCall(
        private val item: Item,
        private val callback: Callback1<Item>,
        private val provider: ForgeProvider) {

    suspend fun run(client: ForgeClient) {
        try {
            // A missing extension_type fails as INVALID_ITEM.
            val extensionType = item.metadata["extension_type"] as String?
                    ?: throw ForgeProviderException(ForgeProvider.ForgeErrorCode.INVALID_ITEM)

            if (!ForgeTypes.ForgeItem.Bim360.isItem(extensionType)) {
                throw ForgeProviderException(ForgeProvider.ForgeErrorCode.NOT_SUPPORTED)
            }

            val remoteId = ForgeProvider.RemoteId.parseRemoteId(item.remoteId)

            // Each remote-id part must be non-empty: project and item for the lock call, hub and
            // project for building the result.
            if (remoteId.itemId.isNullOrEmpty()) {
                throw ForgeProviderException(ForgeProvider.ForgeErrorCode.INVALID_REMOTE_ID)
            }
            if (remoteId.projectId.isNullOrEmpty()) {
                throw ForgeProviderException(ForgeProvider.ForgeErrorCode.INVALID_REMOTE_ID)
            }
            if (remoteId.hubId.isNullOrEmpty()) {
                throw ForgeProviderException(ForgeProvider.ForgeErrorCode.INVALID_REMOTE_ID)
            }

            val sourceItem = with (client) {
                executeRequest { client.lockItem(remoteId.projectId!!, remoteId.itemId!!) }
            }

            callback.onSuccess(provider.getItemFrom(sourceItem, remoteId.hubId!!, remoteId.projectId!!))
        } catch (e: Exception) {
            // Validation and request failures alike go to onError and are never rethrown.
            callback.onError(provider.getError(e))
        }
    }
}
