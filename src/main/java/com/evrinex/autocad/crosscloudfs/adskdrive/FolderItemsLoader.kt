/*
 * Lists every item of a folder and passes them to a callback as one array. The first page is
 * fetched with no offset. If the reported total is larger, the remaining pages are fetched
 * concurrently in batches and spliced in after the first page. Each item is then converted by the
 * provider and tagged with the license flag. Any exception is turned into an error by the provider
 * and sent to onError.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive

import com.evrinex.autocad.crosscloudfs.adskdrive.internal.Pagination
import com.evrinex.autocad.crosscloudfs.adskdrive.model.DriveItem
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlin.math.min
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class FolderItemsLoader(
    private val provider: AutodeskDriveProvider,
    private val options: HashMap<String, String>,
    private val client: DriveClient,
    private val folderId: String,
    private val folder: Item,
    private val callback: Callback1<Array<Item>>,
    private val licenseValid: String,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Unit = coroutineScope {
        try {
            val pageSize = provider.getItemPageMaxSize(options)
            val remoteId = folder.remoteId
            val (items, pagination) = client.executeRequest {
                // The argument order follows the primary constructor: code, receiver, then
                // folderId and remoteId as the drive and folder arguments, pageSize as limit, and
                // a null offset.
                DriveRequestCoroutine(
                    DriveRequestCoroutine.getFolderItems,
                    client,
                    folderId,
                    remoteId,
                    pageSize,
                    null
                ).invoke()
            } as Pair<List<DriveItem>, Pagination?>
            // Without pagination data, the first page is taken as the whole folder.
            val totalResults = pagination?.totalResults ?: items.size
            val allResults = arrayListOf(items)
            if (totalResults > items.size) {
                // This is a ceiling division of the items still missing: a total of 250, a first
                // page of 100 and a page size of 100 give 249 / 100 = 2 more pages. A zero page
                // size throws here, and the catch reports it.
                val pages = (totalResults - items.size + pageSize - 1) / pageSize
                val maxPages = options["list_folder_batch_max_pages"]?.toInt() ?: 5
                // A missing option means 5 pages per batch, and zero or negative values are raised
                // to 1. A non-numeric value throws in toInt and ends up in onError.
                val batchSize = maxPages.coerceAtLeast(1)
                for (batchStart in 0 until pages step batchSize) {
                    // The inner coroutineScope returns only when every request in the batch has
                    // finished, so at most batchSize page requests are in flight at once.
                    val pageIterator = coroutineScope {
                        (batchStart until min(pages, batchStart + batchSize)).map {
                            async {
                                fetchItemPage(
                                    it,
                                    client,
                                    folderId,
                                    folder,
                                    pageSize,
                                    items
                                )
                            }
                        }.map { it.await() as Pair<Int, Pair<List<DriveItem>, Pagination?>> }
                    }
                    // Batches run in order and each batch is awaited in ascending page order, so
                    // insert positions fill left to right. An index beyond the current size would
                    // throw IndexOutOfBoundsException.
                    pageIterator.forEach {
                        // the first page sits at index 0, so fetched page i goes to i + 1
                        allResults.add(it.first + 1, it.second.first)
                    }
                }
            }

            val result = allResults.flatten().map {
                provider.getItemFrom(it).apply {
                    metadata["drive_license_valid"] = licenseValid
                }
            }
            // Because onSuccess is called inside the try, an exception it throws also leads to
            // onError.
            callback.onSuccess(result.toTypedArray())
        } catch (error: Exception) {
            callback.onError(provider.getError(error))
        }
    }
}
