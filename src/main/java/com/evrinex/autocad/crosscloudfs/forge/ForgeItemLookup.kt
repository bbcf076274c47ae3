/*
 * Resolves a remote id string to an Item and reports it through the callback, trying the most
 * specific level first: item, then project, then hub. For an item, it refreshes the info and
 * rejects hidden items. It then records whether a folder has naming standards and copies matching
 * permission details from SetPermissionsCall into the metadata. Each branch returns after calling
 * the callback, and exceptions are routed to onError through forgeProvider.getError.
 */
package com.evrinex.autocad.crosscloudfs.forge

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.CategorizedErrorCode
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item

internal class ForgeItemLookup(
    private val remoteId: String,
    private val callback: Callback1<Item>,
    private val forgeProvider: ForgeProvider,
    private val folderOnly: Boolean
) : suspend (ForgeClient) -> Unit {

    override suspend operator fun invoke(client: ForgeClient) {
        try {
            val id = ForgeProvider.RemoteId.parseRemoteId(remoteId)
            // The item branch runs whenever itemId is present, even if project or hub ids are also
            // set.
            id.itemId?.let { itemId ->

                val item = forgeProvider.refreshedItemInfo(client, id, folderOnly)
                // Only an "is_hidden" value that toBoolean reads as true rejects the item; a
                // missing or other value lets lookup continue.
                if (item.metadata["is_hidden"]?.toBoolean() == true) {
                    callback.onError(
                        CategorizedErrorCode(
                            ForgeProvider.ForgeErrorCode.INVALID_REMOTE_ID.code,
                            ForgeProvider.ForgeErrorCategory
                        )
                    )
                    return
                }

                // The item type chosen here is used both to request permissions and to match
                // entries in the permissions reply.
                var itemType: ForgeTypes.ItemType = ForgeTypes.ItemType.items
                if (folderOnly) {
                    itemType = ForgeTypes.ItemType.folders
                }

                // This defaults to "false" and is overwritten only in the folder branch, so every
                // item result carries the key.
                item.metadata["has_naming_standards"] = "false"

                // A missing extension_type throws INVALID_ITEM, which the catch below turns into
                // an onError.
                val extensionType: String =
                    item.metadata["extension_type"] ?: throw ForgeProviderException(ForgeProvider.ForgeErrorCode.INVALID_ITEM)

                val projectId = id.projectId!!

                if (ForgeTypes.ForgeItem.Bim360.isFolder(extensionType)) {
                    // Fix b.
                    var viewProjectId = projectId
                    // For example, "b.1234" becomes "1234"; ids without that prefix are used
                    // unchanged.
                    if (projectId.startsWith("b.")) {
                        viewProjectId = projectId.substring(2)
                    }

                    val viewProjectIdNormalized = viewProjectId
                    val list = client.executeRequest { getNamingStandards(client, kotlin.jvm.internal.Ref.ObjectRef<String>().apply { element = viewProjectIdNormalized }, itemId!!) } as ArrayList<*>
                    // Any non-empty reply counts as having naming standards.
                    if (list.isNotEmpty()) item.metadata["has_naming_standards"] = "true"
                }

                // Permissions
                val permissions = arrayListOf(
                        ForgeTypes.PermissionType.view,
                        ForgeTypes.PermissionType.create,
                        ForgeTypes.PermissionType.updateMetaData,
                        ForgeTypes.PermissionType.download,
                        ForgeTypes.PermissionType.upload
                )

                val setPerms = client.executeRequest { SetPermissionsCall(client, projectId, permissions, itemType, itemId).run() }

                ((setPerms as ForgeTypes.Commands).extension?.data?.permissions?.forEach {
                    // Only the entry matching both the item id and the type is copied. For
                    // example, a detail with key view and value true becomes "permissions_view" =
                    // "true".
                    if (it.id == itemId && it.type == itemType) {
                        for (perm in it.details) {
                            item.metadata["permissions_${perm.key.name}"] = perm.value.toString()
                        }
                    }
                })

                // On success
                callback.onSuccess(item)
                return
            }
            id.projectId?.let {
                // The project branch also needs a hub id; a missing or empty one is reported as
                // INVALID_REMOTE_ID.
                val hubId = id.hubId ?: ""
                if (hubId.isEmpty()) {
                    callback.onError(
                        CategorizedErrorCode(
                            ForgeProvider.ForgeErrorCode.INVALID_REMOTE_ID.code,
                            ForgeProvider.ForgeErrorCategory
                        )
                    )
                    return
                }
                val project = client.executeRequest { fetchProject(client, hubId, it) }
                callback.onSuccess(forgeProvider.getItemFrom(project as ForgeTypes.Project))
                return
            }
            id.hubId?.let {
                val hub = client.executeRequest { GetHubCall(client, it).run() }
                callback.onSuccess(forgeProvider.getItemFrom(hub as ForgeTypes.Hub))
                return
            }
            // Reached when the parsed id has no item, project or hub id.
            callback.onError(
                CategorizedErrorCode(
                    ForgeProvider.ForgeErrorCode.INVALID_PARAM.code,
                    ForgeProvider.ForgeErrorCategory
                )
            )
        } catch (e: Exception) {
            // This also covers parse failures and failed casts of the request results.
            callback.onError(forgeProvider.getError(e))
        }
    }
}
