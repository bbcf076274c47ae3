/*
 * Lists the children of an Item by branching on its forge_type metadata. The root lists hubs, a
 * hub lists its projects, a project lists its folders, and an ITEM lists its folder contents. The
 * project and item branches first check that the ids parsed from remoteId match those stored in
 * metadata. Results go to callback.onSuccess. Missing or mismatched data throws
 * ForgeProviderException, which the outer catch maps through provider.getError to
 * callback.onError.
 */
package com.evrinex.autocad.crosscloudfs.forge

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.CategorizedErrorCode
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item

/**
 * Lists the Items for the passed in Item.
 */
suspend fun listItems(
    client: ForgeClient,
    item: Item,
    callback: Callback1<Array<Item>>,
    provider: ForgeProvider,
    params: HashMap<String, String>
) {
    try {
        // A missing or null forge_type becomes the empty string. A non-String value fails the cast
        // and lands in the catch.
        val forgeType = item.metadata["forge_type"] as String? ?: ""
        if (forgeType.isEmpty()) {
            callback.onError(
                CategorizedErrorCode(
                    ForgeProvider.ForgeErrorCode.INVALID_PARAM.code,
                    ForgeProvider.ForgeErrorCategory
                )
            )
            // Returning here reports the empty type without going through provider.getError.
            return
        }
        // valueOf throws IllegalArgumentException for a name that is not a HubType constant, and
        // the catch turns that into an error callback.
        when (HubType.valueOf(forgeType)) {
            HubType.ROOT -> {
                // listing hub types -- i.e. `hubs`
                callback.onSuccess(
                    provider.listHubs(
                        client,
                        params["forge_hub_types"]?.let {
                            // The forge_hub_types param is required here. Without it the branch
                            // throws INCOMPELETE_CONNECTION_DATA before listHubs runs.
                            ForgeProvider.deserializeHubType(
                                it
                            )
                        } ?: throw ForgeProviderException(
                            ForgeProvider.ForgeErrorCode.INCOMPELETE_CONNECTION_DATA
                        )
                    )
                )
            }
            // The item's remoteId is passed straight through as the hub id, unparsed.
            HubType.HUB -> {
                // list projects for hub - provide the current hubId
                callback.onSuccess(provider.listProjects(client, item.remoteId))
            }
            HubType.PROJECT -> {
                // List Folders
                val parsedItem = ForgeProvider.RemoteId.parseRemoteId(item.remoteId)
                // A missing hub_id is INVALID_ITEM, which is distinct from the INVALID_PARAM
                // raised for a mismatch.
                val hubIdStored =
                    (item.metadata["hub_id"] as String?) ?: throw ForgeProviderException(
                        ForgeProvider.ForgeErrorCode.INVALID_ITEM
                    )

                // Remote Id/Metadata Sanity Check
                if (hubIdStored != parsedItem.hubId)
                    // A null parsed hubId can never equal the non-null stored string, so it is
                    // rejected here, and the hubId!! below cannot fail.
                    throw ForgeProviderException(
                        ForgeProvider.ForgeErrorCode.INVALID_PARAM
                    )

                callback.onSuccess(
                    provider.listFolders(
                        client,
                        parsedItem.hubId!!,
                        parsedItem.projectId
                            ?: throw ForgeProviderException(
                                ForgeProvider.ForgeErrorCode.INVALID_REMOTE_ID
                            )
                    )
                )

            }
            HubType.ITEM -> {
                // list folder contents - provide the current projectId and folderId
                val parsedItem = ForgeProvider.RemoteId.parseRemoteId(item.remoteId)
                // Both hub_id and project_id must be stored in metadata for folder listing.
                val hubIdStored =
                    (item.metadata["hub_id"] as String?) ?: throw ForgeProviderException(
                        ForgeProvider.ForgeErrorCode.INVALID_ITEM
                    )
                val projectIdStored =
                    (item.metadata["project_id"] as String?) ?: throw ForgeProviderException(
                        ForgeProvider.ForgeErrorCode.INVALID_ITEM
                    )

                // Remote Id/Metadata Sanity Check
                if (hubIdStored != parsedItem.hubId)
                    throw ForgeProviderException(
                        ForgeProvider.ForgeErrorCode.INVALID_PARAM
                    )
                // As with the hub id, a null parsed projectId fails this check. That means the
                // later elvis branches for hubId and projectId are never reached, and only the
                // itemId one is.
                if (projectIdStored != parsedItem.projectId)
                    throw ForgeProviderException(
                        ForgeProvider.ForgeErrorCode.INVALID_PARAM
                    )


                // The default is 5 pages. A non-numeric value throws NumberFormatException, which
                // is caught and mapped like any other error.
                val maxPagingCount = params["max_paging_count"]?.toInt() ?: 5
                callback.onSuccess(
                    provider.listFolderContents(
                        client,
                        parsedItem.hubId
                            ?: throw ForgeProviderException(
                                ForgeProvider.ForgeErrorCode.INVALID_REMOTE_ID
                            ),
                        parsedItem.projectId
                            ?: throw ForgeProviderException(
                                ForgeProvider.ForgeErrorCode.INVALID_REMOTE_ID
                            ),
                        parsedItem.itemId
                            ?: throw ForgeProviderException(
                                ForgeProvider.ForgeErrorCode.INVALID_REMOTE_ID
                            ),
                        maxPagingCount
                    )
                )
            }
        }
    } catch (e: Exception) {
        // Casting, enum lookup, parsing and ForgeProviderException failures all end here and reach
        // the callback as mapped errors.
        callback.onError(provider.getError(e))
    }
}
