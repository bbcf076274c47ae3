/*
 * Records a file as recent and reports the resulting Item and Version through the callback. When
 * remote_id is "new_item", no server call is made: a temporary id from the provider becomes both
 * the item's remote id and the version's "id". Otherwise the metadata map is turned into a
 * RecentFileRequestObject and sent to storage, and the first returned record is converted by the
 * provider. Any exception on that path is reported as FAILED_TO_CREATE, carrying the exception
 * message.
 */
package com.evrinex.autocad.crosscloudfs.recentfile

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback2
import com.evrinex.autocad.crosscloudfs.core.cloudfs.CategorizedErrorCode
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Version
import com.evrinex.autocad.services.AcadServices
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.evrinex.autocad.services.storage.model.RecentFileRequestObject

class CreateRecentFileTask(
    private val metadata: HashMap<String, String>,
    private val provider: RecentFileProvider,
    private val name: String,
    private val callback: Callback2<Item, Version>,
    private val services: AcadServices,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A newly created item has no server entry yet, so it is reported with a temporary remote id
        if (metadata["remote_id"] == "new_item") {
            // Generate mock remote id and version id
            val tempRemoteId = provider.getNewItemTempRemoteId(metadata["new_item_remote_id_salt"] ?: "")
            val versionMetadata = hashMapOf(Pair("id", tempRemoteId))
            val item = Item(
                name,
                tempRemoteId,
                false,
                System.currentTimeMillis(),
                0L,
                HashMap()
            )
            // Version ids take the form "new-<name>-<millis>", for example "new-a.dwg-1000". The
            // three currentTimeMillis calls are separate, so the timestamps may differ slightly.
            val version = Version("new-$name-${System.currentTimeMillis()}",
                System.currentTimeMillis(),
                versionMetadata)
            callback.onSuccess(item, version)
        } else {
            try {
                // remote_id is sent to the server as the url and is also reported as the version's
                // "id".
                val url = metadata["remote_id"] ?: ""
                val sourceProviderType = metadata["source_provider_type"] ?: ""
                // Missing text fields become empty strings and missing numbers become 0L. A
                // non-numeric access_time, modified_time or size makes toLong throw, which the
                // catch below reports as FAILED_TO_CREATE.
                val requestObj = RecentFileRequestObject(
                    metadata["path"] ?: "",
                    sourceProviderType,
                    metadata["account_type"] ?: "",
                    url,
                    metadata["access_time"]?.toLong() ?: 0L,
                    metadata["modified_time"]?.toLong() ?: 0L,
                    name,
                    metadata["size"]?.toLong() ?: 0L,
                    metadata["device"] ?: "",
                    metadata["thumbnail"] ?: "",
                    metadata["provider_id"] ?: ""
                )
                val response = services.storage.addRecentFile(requestObj)
                // first() throws when the server returns no records, and that case also ends in
                // the FAILED_TO_CREATE branch.
                val item = provider.getItemFrom(response.recentFiles.first())
                // This version id has no timestamp, so repeated creates for one name produce the
                // same id.
                val version = Version(
                    "create-$name-recentFile",
                    System.currentTimeMillis(),
                    hashMapOf(
                        Pair("file_name", name),
                        Pair("id", url)
                    )
                )
                callback.onSuccess(item, version)
            } catch (exception: Exception) {
                // toString() on a null message yields the text "null", so the "message" entry is
                // always present.
                callback.onError(CategorizedErrorCode(
                    RecentFileProvider.RecentFileProviderErrorCode.FAILED_TO_CREATE.code,
                    RecentFileProvider.RecentFileProviderErrorCategory.INSTANCE,
                    hashMapOf(Pair("message", exception.message.toString()))
                ))
            }
        }
    }
}
