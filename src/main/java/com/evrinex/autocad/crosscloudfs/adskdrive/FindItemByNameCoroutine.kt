/*
 * Asks the drive for items under a parent folder matching one given string and reports a single
 * match as an Item. The coroutine class forwards its stored fields to findItemByName when invoked.
 * Results and failures both arrive through the Callback1 and are never thrown.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive

import com.evrinex.autocad.crosscloudfs.adskdrive.model.DriveItem
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.CategorizedErrorCode
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun findItemByName(
    drive: DriveClient,
    parentFolderId: String,
    name: String,
    callback: Callback1<Item>,
    provider: AutodeskDriveProvider
): Unit {
    try {
        // The response is cast to List<*>; any other type throws ClassCastException, which the
        // catch below turns into an error through provider.getError.
        var response = drive.executeRequest(
            DriveItemsRequest(
                drive,
                parentFolderId,
                arrayOf(name),
                null,
                1
            )
        ) as List<*>
        // Exactly one match is required: an empty list or two matches both report INVALID_RESPONSE
        // rather than picking an item.
        if (response.size == 1) {
            callback.onSuccess(provider.getItemFrom(response.single() as DriveItem))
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
 * Looks up one item by its id in a collection (the provider's getItemInfo).
 */
internal class FindItemByNameCoroutine(
    private val drive: DriveClient,
    private val collectionId: String,
    private val itemId: String,
    private val callback: Callback1<Item>,
    private val provider: AutodeskDriveProvider,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * itemId is passed in findItemByName's name position.
     */
    override suspend fun invoke(scope: CoroutineScope) = findItemByName(drive, collectionId, itemId, callback, provider)
}
