package com.evrinex.autocad.crosscloudfs.adskdrive

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback0
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item

/**
 * onSuccess runs only after the delete request returns. Any exception is mapped by
 * provider.getError and passed to onError.
 */
internal suspend fun deleteItem(
    drive: DriveClient,
    accountId: String,
    sourceItem: Item,
    contextId: Long,
    callback: Callback0,
    provider: AutodeskDriveProvider
): Unit {
    try {
        drive.executeRequest(
            DeleteItemAndAwaitJob(
                drive,
                accountId,
                sourceItem.remoteId,
                contextId,
                null
            )
        )
        callback.onSuccess()
    } catch (e: Exception) {
        callback.onError(provider.getError(e))
    }
}
