/*
 * Fetches the drive's record for an item by its remote id and converts it into a Version for the
 * caller. A single-element response is converted with provider.getVersionFrom, any other count
 * reports INVALID_RESPONSE, and thrown exceptions, including failed casts, go to onError through
 * provider.getError. The coroutine class forwards its fields to findVersion.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive

import com.evrinex.autocad.crosscloudfs.adskdrive.model.DriveItem
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.CategorizedErrorCode
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Version
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun findVersion(
    drive: DriveClient,
    accountId: String,
    sourceItem: Item,
    callback: Callback1<Version>,
    provider: AutodeskDriveProvider
): Unit {
    try {
        // Only sourceItem.remoteId shapes the request; the item's other fields do not affect it.
        var response = drive.executeRequest(
            DriveItemsRequest(
                drive,
                accountId,
                arrayOf(sourceItem.remoteId),
                null,
                1
            )
        ) as List<*>
        // An empty list or a list of two entries both fall to the else branch.
        if (response.size == 1) {
            callback.onSuccess(provider.getVersionFrom(response.single() as DriveItem))
        } else {
            callback.onError(
                CategorizedErrorCode(
                    AutodeskDriveProvider.DriveProviderErrorCode.INVALID_RESPONSE.code,
                    AutodeskDriveProvider.DriveProviderErrorCategory.INSTANCE
                )
            )
        }
    } catch (e: Exception) {
        callback.onError(provider.getError(e))
    }
}

/**
 * Reads the latest version of an item (the provider's latestVersion).
 */
internal class FindVersionCoroutine(
    private val drive: DriveClient,
    private val collectionId: String,
    private val item: Item,
    private val callback: Callback1<Version>,
    private val provider: AutodeskDriveProvider,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = findVersion(drive, collectionId, item, callback, provider)
}
