/*
 * Accepts only item types that Bim360.isItem recognises and takes item, project and hub ids from
 * the remote id. It sends an UnlockItemCall built from the project and item ids, then converts the
 * ForgeTypes.Item response with provider.getItemFrom.
 */
package com.evrinex.autocad.crosscloudfs.forge

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import com.evrinex.autocad.crosscloudfs.forge.ForgeProvider.ForgeErrorCode

/**
 * Unlocks an item and reports the converted result once through callback; no exception escapes.
 */
internal suspend fun ForgeClient.getItem(requestedItem: Item, callback: Callback1<Item>, provider: ForgeProvider)
{
    // Holds the code thrown by the remote-id checks below. It stays null until the type check has
    // passed.
    var forgeErrorCode: ForgeErrorCode? = null

    try {
        val itemType = requestedItem.metadata.get("extension_type") as String?
            ?: throw ForgeProviderException(ForgeErrorCode.INVALID_ITEM)
        val isItem = ForgeTypes.ForgeItem.Bim360.isItem(itemType)

        // A rejected type ends with NOT_SUPPORTED before any id parsing or network call.
        if (!isItem)
        {
            throw ForgeProviderException(ForgeErrorCode.NOT_SUPPORTED)
        }

        forgeErrorCode = ForgeErrorCode.INVALID_REMOTE_ID
        val remoteIdParts = ForgeProvider.RemoteId.parseRemoteId(requestedItem.remoteId)
        val remoteItemId = remoteIdParts.itemId
        if (remoteItemId.isNullOrEmpty()) throw ForgeProviderException(forgeErrorCode)
        val remoteProjectId = remoteIdParts.projectId
        if (remoteProjectId.isNullOrEmpty()) throw ForgeProviderException(forgeErrorCode)
        val remoteHubId = remoteIdParts.hubId
        if (remoteHubId.isNullOrEmpty()) throw ForgeProviderException(forgeErrorCode)


        // Here executeRequest receives the call object directly rather than a lambda. A response
        // that is not a ForgeTypes.Item throws ClassCastException, which the catch block reports.
        val result = executeRequest(UnlockItemCall(
                this, remoteProjectId, remoteItemId
            )) as ForgeTypes.Item
        callback.onSuccess(
            provider.getItemFrom(
                result,
                remoteHubId,
                remoteProjectId
            )
        )
    } catch (exception: Exception) {
        callback.onError(provider.getError(exception))
    }
}
