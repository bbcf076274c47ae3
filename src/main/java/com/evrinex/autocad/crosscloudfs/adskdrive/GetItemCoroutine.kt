/*
 * Wraps three drive mutations that each run a DriveMutationCoroutine through the drive client,
 * cast the reply to DriveItem and convert it with provider.getItemFrom. They differ in the final
 * int argument, 0, 2 or 1, and in what fills the id slots. GetItemCoroutine chooses between the
 * first two by its kind field. Results and failures, including a reply that is not a DriveItem,
 * reach the callback and are never thrown.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive

import com.evrinex.autocad.crosscloudfs.adskdrive.model.DriveItem
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun getItem(
    drive: DriveClient,
    accountId: String,
    sourceItem: Item,
    contextId: String,
    getCallback: Callback1<Item>,
    provider: AutodeskDriveProvider
): Unit {
    try {
        // Passes the item's remote id and the contextId string with final argument 0.
        var driveItem = drive.executeRequest(
            DriveMutationCoroutine(
                drive,
                accountId,
                sourceItem.remoteId,
                contextId,
                null,
                0
            )
        ) as DriveItem
        getCallback.onSuccess(provider.getItemFrom(driveItem))
    } catch (e: Exception) {
        getCallback.onError(provider.getError(e))
    }
}

internal suspend fun getItemAlternate(
    drive: DriveClient,
    accountId: String,
    sourceItem: Item,
    contextId: String,
    getCallback: Callback1<Item>,
    provider: AutodeskDriveProvider
): Unit {
    try {
        // Identical to getItem except that the final argument is 2.
        var driveItem = drive.executeRequest(
            DriveMutationCoroutine(
                drive,
                accountId,
                sourceItem.remoteId,
                contextId,
                null,
                2
            )
        ) as DriveItem
        getCallback.onSuccess(provider.getItemFrom(driveItem))
    } catch (e: Exception) {
        getCallback.onError(provider.getError(e))
    }
}

/**
 * Moves sourceItem into destFolder (the drive's MOVE request). The moved item and any failure both
 * go to moveCallback and are never thrown.
 */
suspend fun moveItem(
    drive: DriveClient,
    accountId: String,
    sourceItem: Item,
    destFolder: Item,
    moveCallback: Callback1<Item>,
    provider: AutodeskDriveProvider
): Unit {
    try {
        // Here destFolder's remote id fills the first id slot and the source item's remote id the
        // second, where getItem puts a context string; the final argument is 1.
        val driveItem = drive.executeRequest(
            DriveMutationCoroutine(drive, accountId, destFolder.remoteId, sourceItem.remoteId, null, 1)
        ) as DriveItem
        moveCallback.onSuccess(provider.getItemFrom(driveItem))
    } catch (e: Exception) {
        moveCallback.onError(provider.getError(e))
    }
}

/**
 * Kind 0 creates a folder named name in the item's folder (createFolder), kind 1 renames the item
 * to name (renameItem); both hand back the item the drive answers with.
 */
internal class GetItemCoroutine(
    private val drive: DriveClient,
    private val collectionId: String,
    private val item: Item,
    private val name: String,
    private val callback: Callback1<Item>,
    private val provider: AutodeskDriveProvider,
    private val completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * Any kind other than 0 takes the getItemAlternate path, so kind 5 behaves the same as kind 1.
     */
    override suspend fun invoke(scope: CoroutineScope) = if (kind == 0) {
        getItem(drive, collectionId, item, name, callback, provider)
    } else {
        getItemAlternate(drive, collectionId, item, name, callback, provider)
    }
}
