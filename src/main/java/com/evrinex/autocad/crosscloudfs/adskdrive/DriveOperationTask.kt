package com.evrinex.autocad.crosscloudfs.adskdrive

import com.evrinex.autocad.crosscloudfs.adskdrive.model.DriveItem
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item

class DriveOperationTask(
    private val scope: DriveClient,
    private val collectionId: String,
    private val parentItem: Item,
    private val folderId: String,
    private val item: Item,
    private val provider: AutodeskDriveProvider,
    private val licenseFlag: String?,
    private val callback: Callback1
) {

    suspend fun run() {
        try {
            val driveItem =
                scope.executeRequest(DriveRequestCoroutine(scope, collectionId, item.remoteId, parentItem.remoteId, folderId))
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
