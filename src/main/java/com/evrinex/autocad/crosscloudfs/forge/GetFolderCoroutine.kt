/*
 * Reads the item's extension_type and splits its remote id into hub, project and parent ids. It
 * passes these with customMessage to createFolderCall through executeRequest, and casts the
 * response to ForgeTypes.Folder. provider.getItemFrom converts that response, and
 * callback.onSuccess delivers the result. Any exception, including the validation throws, is
 * mapped by provider.getError and sent to callback.onError, so the callback fires once per call.
 */
package com.evrinex.autocad.crosscloudfs.forge

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import com.evrinex.autocad.crosscloudfs.forge.ForgeProvider.ForgeErrorCode

internal suspend fun ForgeClient.getFolder(itemToCreate: Item, callback: Callback1<Item>, provider: ForgeProvider, customMessage: String)
{
    try {
        val forgeItemType = itemToCreate.metadata.get("extension_type") as String?
            ?: throw ForgeProviderException(ForgeErrorCode.INVALID_ITEM)

        // All three id parts must be non-null and non-empty, or INVALID_REMOTE_ID is reported
        // before any request is sent.
        val remoteIdParts = ForgeProvider.RemoteId.parseRemoteId(itemToCreate.remoteId)
        val remoteProjectId = remoteIdParts.projectId
        if (remoteProjectId.isNullOrEmpty()) throw ForgeProviderException(ForgeErrorCode.INVALID_REMOTE_ID)
        val remoteHubId = remoteIdParts.hubId
        if (remoteHubId.isNullOrEmpty()) throw ForgeProviderException(ForgeErrorCode.INVALID_REMOTE_ID)
        val remoteParentId = remoteIdParts.itemId
        if (remoteParentId.isNullOrEmpty()) throw ForgeProviderException(ForgeErrorCode.INVALID_REMOTE_ID)

        val createFolderResponse = executeRequest { createFolderCall(
                this,
                remoteProjectId,
                customMessage,
                forgeItemType,
                remoteParentId) } as ForgeTypes.Folder
        val successObj = provider.getItemFrom(createFolderResponse, remoteHubId, remoteProjectId)
        callback.onSuccess(successObj)
    } catch (ex: Exception) {
        callback.onError(provider.getError(ex))
    }
}
