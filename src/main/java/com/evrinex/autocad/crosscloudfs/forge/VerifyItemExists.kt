package com.evrinex.autocad.crosscloudfs.forge

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback2
import com.evrinex.autocad.crosscloudfs.core.cloudfs.InfoCallback2
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Version
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Get information for the given item by its remote item id.
 *
 * @param forgeClient   ForgeClient instance
 * @param remoteItem    Forge remote item
 * @param matchFileName Filename to be matched
 * @param itemCallback  Item callback
 * @param forgeProvider ForgeProvider instance
 * @param iCallback     info call back
 */
internal suspend fun verifyItemExists(forgeClient: ForgeClient, remoteItem: Item, itemCallback: Callback2<Item, Version>, forgeProvider: ForgeProvider, matchFileName: String?, currentVersionId: String?, iCallback: InfoCallback2<Item, Version>
) {
    // The item's metadata must hold project_id and extension_type strings, otherwise the error is
    // INVALID_ITEM.
    try {
        val projectId = remoteItem.metadata["project_id"] as String?
            ?: throw ForgeProviderException(ForgeProvider.ForgeErrorCode.INVALID_ITEM)
        val extensionType = remoteItem.metadata["extension_type"] as String?
            ?: throw ForgeProviderException(ForgeProvider.ForgeErrorCode.INVALID_ITEM)
        val remoteId = ForgeProvider.RemoteId.parseRemoteId(remoteItem.remoteId)
        val itemId = remoteId.itemId
            ?: throw ForgeProviderException(ForgeProvider.ForgeErrorCode.INVALID_REMOTE_ID)
        // coroutineScope waits until the item-info work and its children finish, so their
        // exceptions reach the catch below.
        coroutineScope(
            GetItemInfoCoroutine(forgeClient, projectId, matchFileName, itemId, currentVersionId, extensionType, forgeProvider, remoteItem, itemCallback, iCallback, null) as suspend CoroutineScope.() -> Unit
        )
    } catch (e: Exception) {
        // All failures, including missing metadata or ids, are reported only through
        // itemCallback.onError.
        itemCallback.onError(forgeProvider.getError(e))
    }
}
