/*
 * Reconciles the recent-files list with a finished item version by picking one branch from the
 * item's kind: a remote id that parses as a URI, a local item, an item that is pending in version1
 * but not in version, or anything else, which is resolved first. All branches act only through
 * model.recentFilesManager.
 */
package com.evrinex.autocadws.ui.filemanager.sources

import android.net.Uri
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import util.hasUriRemoteId
import util.isLocalItem
import util.isPendingItem
import util.isUriAvailable
import xb.a_2
import xb.b_2

internal suspend fun completedCoroutine(
    version: CloudStorageVersion,
    model: FileManagerViewModel,
    version1: CloudStorageVersion
) {
    if (hasUriRemoteId(version.item)) {
        val uriLegacy = Uri.parse(version.item.remoteId)
        val bool = isUriAvailable(uriLegacy, model.context)
        // A URI item is added only if isUriAvailable accepts it; otherwise the list stays
        // unchanged.
        if (bool) {
            model.recentFilesManager.add(version.item, true)
        }
    } else if (isLocalItem(version.item)) {
        if (version.item.remoteId == "new_item") {
            model.recentFilesManager.addNewItem(version.item, version.item.lastModified, true)
        } else {
            model.recentFilesManager.add(version.item, true)
        }
    } else if (isPendingItem(version1.item) && !isPendingItem(version.item) && !isLocalItem(version.item)) {
        val uploadFailSuccess = model.recentFilesManager.update(version1.item)
        // A result of false or null from update removes the item.
        if (uploadFailSuccess != true) {
            model.recentFilesManager.remove(version.item, false)
        }
    } else {
        val result = model.recentFilesManager.resolve(version.item)
        val cloudStorageItem: CloudStorageItem? = when (result) {
            is b_2 -> result.a
            is a_2 -> {
                val error = result.a
                null
            }
        }

        cloudStorageItem?.let {
            model.recentFilesManager.add(it, true)
            model.recentFilesManager.remove(version.item, false)
        }
    }
}
