/*
 * Decides how to refresh or prepare a file from local and remote CloudStorageVersion snapshots,
 * using the view model's recent-file manager. Cases are checked in a fixed order: a local file, a
 * recent file, a new remote item paired with an existing local item, and finally a lookup of a
 * matching stored item. Each case returns after acting, so at most one runs.
 */
package app.cloud.ui

import android.net.Uri
import app.ui3.CloudItemUtils
import app.ui3.canWrite as isWritable
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion
import app.result.Result.Failure
import app.result.Result.Success

class VersionResolver(
    private val localVersion: CloudStorageVersion,
    private val viewModel: CloudSourcesViewModel,
    private val remoteVersion: CloudStorageVersion
) {
    suspend fun run() {
        val recentItemManager = viewModel.recentFileManager
        if (CloudItemUtils.isLocalFile(localVersion.item)) {
            // The local item's remoteId is parsed as a URI for the write check. A local file that
            // is not writable is left untouched.
            val isWritable = isWritable(
                Uri.parse(localVersion.item.remoteId), viewModel.context
            ) as Boolean
            if (isWritable) {
                recentItemManager.refreshRecentItems(localVersion.item, true)
                return
            }
            return
        }
        if (CloudItemUtils.isRecentFile(localVersion.item)) {
            // A recent item whose remoteId equals "new_item" goes to getRecentPath with its
            // lastModified time instead of being refreshed.
            if (localVersion.item.remoteId == "new_item") {
                recentItemManager.getRecentPath(
                    localVersion.item, localVersion.item.lastModified, true
                )
                return
            } else {
                recentItemManager.refreshRecentItems(localVersion.item, true)
                return
            }
        }

        if (CloudItemUtils.isNewItem(remoteVersion.item) &&
            !CloudItemUtils.isNewItem(localVersion.item) &&
            !CloudItemUtils.isRecentFile(localVersion.item)
        ) {
            val isUnsynced = recentItemManager.isUnsyncedShareLink(remoteVersion.item)
            // A null result counts as false, so prepareFile runs unless the link is positively
            // reported as unsynced.
            if (!(isUnsynced == true)) {
                recentItemManager.prepareFile(localVersion.item, false)
            }
            return
        }

        // Refresh the matching stored item first, then prepare the local one
        val itemResult = recentItemManager.findMatchingItem(localVersion.item)
        // A Failure from the lookup is treated the same as no match.
        val existingItem = when (itemResult) {
            is Success -> itemResult.value
            is Failure -> null
        }
        // Without a matching stored item nothing happens. When one is found, the stored item is
        // refreshed, but it is the local item that gets prepared.
        if (existingItem != null) {
            recentItemManager.refreshRecentItems(existingItem, true)
            recentItemManager.prepareFile(localVersion.item, false)
        }
    }
}
