package com.evrinex.autocad.crosscloudfs.forge

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlin.jvm.internal.Ref

/**
 * Loads all the pages asynchronously for the folder contents
 */
internal class ForgeItemPagesLoader(
        private val pageInfo: Ref.IntRef,
        private val client: ForgeClient,
        private val projectId: String,
        private val folderId: String?,
        private val items: ArrayList<Item>,
        private val provider: ForgeProvider,
        private val hubId: String
) {
    /**
     * Once all the items are loaded, it returns the list of results of items.addAll() indicating if it was able to add the items to list
     * All the items of the folder contents will be added to the passed in list to load in a page
     */
    suspend fun load(coroutineScope: CoroutineScope) =
            (0 until pageInfo.element).map { pageNumber ->
                coroutineScope.async {
                    // Every page request is started before any is awaited, so pages are fetched
                    // concurrently. A page count of zero or less sends no request and returns an
                    // empty list.
                    fetchContentsWithCount(pageNumber, client, projectId = projectId, itemId = folderId)
                }
            }.map { it.await() }.map { (_, forgeItems) ->
                val returned = forgeItems.map { forgeItem ->
                    provider.getItemFrom(forgeItem, hubId, projectId)
                }.toTypedArray().asList()
                // Items are appended in page order only after every page has been awaited, so one
                // failed page throws before anything is added.
                return@map items.addAll(returned)
            }
}
