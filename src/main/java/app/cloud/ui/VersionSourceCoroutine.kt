/*
 * Refreshes recent-file entries for a version's item as a suspend lambda whose kind is fixed at
 * construction. Kinds 0 and 1 use the version's own item, and any other kind refreshes with a
 * matching recent item looked up first.
 */
package app.cloud.ui

import app.result.Result.Failure
import app.result.Result.Success
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion
import kotlinx.coroutines.CoroutineScope

class VersionSourceCoroutine(
    val viewModel: CloudSourcesViewModel,
    val version: CloudStorageVersion,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // Kinds 0 and 1 act the same, both passing true to the refresh.
            0 -> {
                viewModel.recentFileManager.refreshRecentItems(version.item, true)
            }
            1 -> {
                viewModel.recentFileManager.refreshRecentItems(version.item, true)
            }
            else -> {
                val recentFileManager = viewModel.recentFileManager
                // Refresh only when a matching recent item was found
                val matchingItem: CloudStorageItem? = when (val result = recentFileManager.findMatchingItem(version.item)) {
                    is Success -> result.value as CloudStorageItem
                    is Failure -> null
                }
                if (matchingItem != null) {
                    recentFileManager.refreshRecentItems(matchingItem, true)
                }
            }
        }
    }
}
