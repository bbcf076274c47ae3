/*
 * Pushes a cached recent entry to the server and reports what the server returns. The entry read
 * for recentDataKey is merged with the item's metadata into a RecentFileRequestObject and sent
 * through addRecentFile. The task then looks for the returned record whose remoteId equals the url
 * it sent. On a match, the provider builds an Item, and the same Item and Version go first to
 * infoCallback.onPublish and then to callback.onSuccess. A missing cached entry, a missing match
 * or an exception each end in FAILED_TO_UPDATE with an "error" message.
 */
package com.evrinex.autocad.crosscloudfs.recentfile

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback2
import com.evrinex.autocad.crosscloudfs.core.cloudfs.CategorizedErrorCode
import com.evrinex.autocad.crosscloudfs.core.cloudfs.InfoCallback2
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Version
import com.evrinex.autocad.services.AcadServices
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.evrinex.autocad.services.storage.model.RecentFileRequestObject

class UpdateRecentFileTask(
    private val provider: RecentFileProvider,
    private val recentDataKey: String,
    private val callback: Callback2<Item, Version>,
    private val item: Item,
    private val services: AcadServices,
    private val infoCallback: InfoCallback2<Item, Version>,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        provider.readFromRecentDataFrom(recentDataKey)?.let { recentItemForServer ->
            try {
                // The cached remote id wins; only an empty one falls back to the item's remote_id
                // metadata, and then to an empty string.
                var url = recentItemForServer.remoteId
                if (url.isEmpty()) {
                    url = item.metadata["remote_id"] ?: ""
                }

                // The fallback to item.name happens only when the cached name is empty.
                val name = if (recentItemForServer.fileName.isNotEmpty()) recentItemForServer.fileName else item.name

                var path = recentItemForServer.path
                // Only a null cached path is replaced; an empty cached path is sent as is.
                if (path == null) {
                    path = item.metadata["path"] ?: ""
                }

                // Access time, modified time and device come from the cached entry, while the
                // remaining fields come from the item's metadata.
                val sourceProviderType = item.metadata["source_provider_type"] ?: ""
                val accessTime = recentItemForServer.lastAccessTime
                val device = recentItemForServer.device
                val modifiedTime = recentItemForServer.modifiedTime
                // A non-numeric size makes toLong throw, and the catch below reports that as
                // FAILED_TO_UPDATE.
                val size = item.metadata["size"]?.toLong() ?: 0L
                val thumbnail = item.metadata["thumbnail"] ?: ""
                val accountType = item.metadata["account_type"] ?: ""
                val providerId = item.metadata["provider_id"] ?: ""

                val requestObj = RecentFileRequestObject(
                    path,
                    sourceProviderType,
                    accountType,
                    url,
                    accessTime,
                    modifiedTime,
                    name,
                    size,
                    device,
                    thumbnail,
                    providerId
                )
                val response = services.storage.addRecentFile(requestObj)
                // The response can hold several records, so the match is by url rather than by
                // position. If no record matches, the update fails even though the server call
                // succeeded.
                val recentFile = response.recentFiles.firstOrNull { resp -> resp.remoteId == url }
                if (recentFile != null) {
                    val recentItemFromServer = provider.getItemFrom(recentFile)
                    // This map is changed in place, so the "id" written next also appears in the
                    // item passed to both callbacks.
                    val metadata = recentItemFromServer.metadata
                    // For items whose remoteId starts with "new_item", the id is rebuilt with the
                    // same provider call and salt key that CreateRecentFileTask uses for new
                    // items.
                    metadata["id"] = if (item.remoteId.startsWith("new_item")) {
                        provider.getNewItemTempRemoteId(item.metadata["new_item_remote_id_salt"]
                            ?: "")
                    } else {
                        recentItemFromServer.remoteId
                    }
                    val version = Version("Update-${recentItemFromServer.name}-recentFile", System.currentTimeMillis(), metadata)
                    // onPublish is called before onSuccess, so listeners see the published item
                    // before the caller's callback completes.
                    infoCallback.onPublish(recentItemFromServer, version)
                    callback.onSuccess(recentItemFromServer, version)
                } else {
                    callback.onError(CategorizedErrorCode(RecentFileProvider.RecentFileProviderErrorCode.FAILED_TO_UPDATE.code,
                        RecentFileProvider.RecentFileProviderErrorCategory.INSTANCE,
                        hashMapOf(Pair("error", "Item to updated not returned by server"))
                    ))
                }
            } catch (exception: Exception) {
                callback.onError(CategorizedErrorCode(RecentFileProvider.RecentFileProviderErrorCode.FAILED_TO_UPDATE.code,
                    RecentFileProvider.RecentFileProviderErrorCategory.INSTANCE,
                    hashMapOf(Pair("error", exception.message ?: ""))
                ))
            }
        } ?: run {
            // Reached when readFromRecentDataFrom returns null for recentDataKey, so no server
            // request is made.
            val message = "Unable to read cached recent item"
            callback.onError(CategorizedErrorCode(RecentFileProvider.RecentFileProviderErrorCode.FAILED_TO_UPDATE.code,
                RecentFileProvider.RecentFileProviderErrorCategory.INSTANCE,
                hashMapOf(Pair("error", message))
            ))
        }
    }
}
