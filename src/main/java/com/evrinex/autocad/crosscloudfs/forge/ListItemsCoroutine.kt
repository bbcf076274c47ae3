/*
 * Reads the folder's remote id from provider_properties.folder_id in requestedMetadata, and takes
 * optional extensions from filter.extensions. It runs searchCall through executeRequest with the
 * project id, item id, itemId and the extensions. Each returned ForgeTypes.Version is converted
 * with provider.getItemFrom, and callback.onSuccess receives the array. Any failure goes to
 * callback.onError via provider.getError.
 */
package com.evrinex.autocad.crosscloudfs.forge

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Metadata
import com.evrinex.autocad.crosscloudfs.forge.ForgeProvider.ForgeErrorCode

internal suspend fun ForgeClient.listItems(requestedMetadata: Metadata, itemId: String, callback: Callback1<Array<Item>>, provider: ForgeProvider)
{
    try {
        val filter = requestedMetadata.getDataValue("filter")
        // With no filter or no extensions entry, this is null and searchCall receives null.
        val fileExtensions = filter?.getDataValue("extensions")?.getStringKeys()
        val providerProperties = requestedMetadata.getDataValue("provider_properties") ?: throw ForgeProviderException(ForgeErrorCode.INVALID_PARAM)
        val remoteId = providerProperties.getStringValue("folder_id") ?: throw ForgeProviderException(ForgeErrorCode.INVALID_PARAM)
        val remoteIdParts = ForgeProvider.RemoteId.parseRemoteId(remoteId)
        // These checks reject only null parts. An empty hub, project or item id passes through to
        // the request.
        val remoteHubId = remoteIdParts.hubId ?: throw ForgeProviderException(ForgeErrorCode.INVALID_PARAM)
        val remoteProjectId = remoteIdParts.projectId ?: throw ForgeProviderException(ForgeErrorCode.INVALID_PARAM)
        val remoteItemId = remoteIdParts.itemId ?: throw ForgeProviderException(ForgeErrorCode.INVALID_PARAM)
        @Suppress("UNCHECKED_CAST")
        val result = executeRequest { searchCall(this, remoteProjectId, remoteItemId, itemId, fileExtensions) } as ArrayList<ForgeTypes.Version>
        val items = mutableListOf<Item>()
        // mapNotNullTo drops any version for which getItemFrom returns null, so the array can be
        // shorter than the response.
        result.mapNotNullTo(items) {
            provider.getItemFrom(
                it,
                remoteHubId,
                remoteProjectId
            )
        }
        callback.onSuccess(items.toTypedArray())
    } catch (ex: Exception) {
        callback.onError(provider.getError(ex))
    }
}
