package com.evrinex.autocad.crosscloudfs.adskdrive

import com.evrinex.autocad.crosscloudfs.acaddm.Progress2Lambda
import com.evrinex.autocad.crosscloudfs.adskdrive.model.DriveItem
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback2
import com.evrinex.autocad.crosscloudfs.core.cloudfs.InfoCallback2
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item

/**
 * Uploads the source item into destFolderId and reports the result. Every failure, including a
 * response that is not a DriveItem, goes to updateCallback.onError instead of being thrown.
 */
internal suspend fun publishItem(
    drive: DriveClient,
    accountId: String,
    sourceItem: Item,
    contextId: String,
    destFolderId: String,
    provider: AutodeskDriveProvider,
    infoCallback: InfoCallback2,
    updateCallback: Callback2,
    progressRef: app.checks.w_2
): Unit {
    try {
        var driveItem = drive.uploadFile(
            accountId,
            sourceItem.remoteId,
            contextId,
            destFolderId,
            Progress2Lambda(updateCallback, progressRef, 2)
        ) as DriveItem

        var item = provider.getItemFrom(driveItem)
        var version = provider.getVersionFrom(driveItem)

        // A missing "id" in the version metadata is reported to onPublish as an empty string.
        infoCallback.onPublish(item.remoteId, version.metadata["id"] as String? ?: "")
        // The info callback always fires before onSuccess.
        updateCallback.onSuccess(item, version)
    } catch (e: Exception) {
        updateCallback.onError(provider.getError(e))
    }
}

internal suspend fun publishItemByName(
    drive: DriveClient,
    accountId: String,
    sourceId: String,
    sourceItem: Item,
    destFolderId: String,
    provider: AutodeskDriveProvider,
    infoCallback: InfoCallback2,
    updateCallback: Callback2,
    progressRef: app.checks.w_2
): Unit {
    try {
        sourceItem.remoteId
        // Unlike publishItem, the upload is named after sourceItem.name and the progress adapter
        // gets 3 instead of 2.
        var driveItem = drive.uploadFile(
            accountId,
            sourceId,
            sourceItem.name,
            destFolderId,
            Progress2Lambda(updateCallback, progressRef, 3)
        ) as DriveItem

        var item = provider.getItemFrom(driveItem)
        var version = provider.getVersionFrom(driveItem)

        infoCallback.onPublish(item, version)
        updateCallback.onSuccess(item, version)
    } catch (e: Exception) {
        updateCallback.onError(provider.getError(e))
    }
}
