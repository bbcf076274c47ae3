/*
 * Runs a delete of one item on the drive inside the drive client's request wrapper and reports the
 * outcome only through a Callback0. The coroutine class stores its arguments and, when invoked,
 * hands them to deleteItem.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback0
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun deleteItem(
    drive: DriveClient,
    accountId: String,
    sourceItem: Item,
    contextId: Long,
    callback: Callback0,
    provider: AutodeskDriveProvider
): Unit {
    // Errors never propagate from here: any Exception raised while the request runs is mapped by
    // provider.getError and passed to onError.
    try {
        drive.executeRequest {
            deleteItemAndAwaitJob(
                drive,
                accountId,
                sourceItem.remoteId,
                contextId
            )
        }
        // onSuccess is reached only when executeRequest returns without throwing.
        callback.onSuccess()
    } catch (e: Exception) {
        callback.onError(provider.getError(e))
    }
}

/**
 * Deletes an item and waits for the drive's delete job, polling every intervalSeconds (the
 * provider's deleteItem).
 */
internal class DeleteItemCoroutine(
    private val drive: DriveClient,
    private val collectionId: String,
    private val item: Item,
    private val intervalSeconds: Long,
    private val callback: Callback0,
    private val provider: AutodeskDriveProvider,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Fields are forwarded by position, so collectionId fills deleteItem's accountId and
     * intervalSeconds fills its contextId.
     */
    override suspend fun invoke(scope: CoroutineScope) = deleteItem(drive, collectionId, item, intervalSeconds, callback, provider)
}
