/*
 * Looks up a mapping for a remote id, lists the folder that mapping points to, and picks one item
 * from that listing, turning any failure along the way into a Failure result.
 */
package app.cloud2

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import app.result.Result

// Resolves the folder for [remoteId] and picks either the item with that remote id or,
// when [findHost] is set, the item marked as host.
internal suspend fun ForgeItemResolver.FindItemCoroutine(remoteId: String, findHost: Boolean): Result<CloudStorageItem?> {
    // Host lookups use the ShareLink mapping and include deleted entries, while ordinary lookups
    // use FORGE_DM and skip deleted ones.
    val maybeIdOrPath = if (findHost) {
        fileRepository.queryMappingOrFallback(remoteId, "ShareLink", true)
    } else {
        fileRepository.queryMappingOrFallback(remoteId, "FORGE_DM", includeDeleted = false)
    }
    when (maybeIdOrPath) {
        is Result.Success -> {
            val idOrPath = maybeIdOrPath.value
            when (val maybeStorageItem = fileRepository.dataSource.fetchFolderContents(idOrPath)) {
                is Result.Success -> {
                    // A missing match is not an error: firstOrNull yields null, so the result is
                    // Success(null).
                    val storageItem = if (findHost) {
                        maybeStorageItem.value.firstOrNull { it.getCustomProperty("is_host") == "true" }
                    } else {
                        maybeStorageItem.value.firstOrNull { it.remoteId == remoteId }
                    }
                    return Result.Success(storageItem)
                }
                is Result.Failure -> return Result.Failure(maybeStorageItem.error)
            }

        }
        is Result.Failure -> return Result.Failure(maybeIdOrPath.error)
    }
}
