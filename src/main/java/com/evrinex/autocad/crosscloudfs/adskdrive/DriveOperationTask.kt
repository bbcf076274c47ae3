/*
 * Copies an item through a copyFile request that names the collection, the parent's remote id, the
 * target folder id and the item's remote id. The returned DriveItem is turned into an Item by the
 * provider, tagged with the license flag and passed to the callback. Any exception is passed on
 * through the provider's error mapping.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive

import com.evrinex.autocad.crosscloudfs.adskdrive.model.DriveItem
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class DriveOperationTask(
    private val scope: DriveClient,
    private val collectionId: String,
    private val parentItem: Item,
    private val folderId: String,
    private val item: Item,
    private val provider: AutodeskDriveProvider,
    private val licenseFlag: String?,
    private val callback: Callback1<Item>,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    /**
     * this.scope is the DriveClient field, not the CoroutineScope parameter.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val driveItem =
                this.scope.executeRequest(DriveRequestCoroutine(DriveRequestCoroutine.copyFile, this.scope, collectionId, parentItem.remoteId, folderId, item.remoteId))
                    as DriveItem
            val result = provider.getItemFrom(driveItem)
            // A missing license flag is reported as a valid license
            result.metadata["drive_license_valid"] = licenseFlag ?: "true"
            callback.onSuccess(result)
        } catch (e: Exception) {
            callback.onError(provider.getError(e))
        }
    }
}
