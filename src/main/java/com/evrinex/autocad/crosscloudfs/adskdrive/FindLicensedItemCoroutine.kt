/*
 * Looks up a single item by name in an account, converts it to an Item and tags it with a license
 * string before handing it to the callback. As with the other lookups, the response must be a list
 * holding exactly one DriveItem, any other count reports INVALID_RESPONSE, and thrown exceptions
 * go to onError after provider.getError maps them.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive

import com.evrinex.autocad.crosscloudfs.adskdrive.model.DriveItem
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.CategorizedErrorCode
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun findLicensedItem(
    drive: DriveClient,
    accountId: String,
    name: String,
    provider: AutodeskDriveProvider,
    licenseValid: String,
    callback: Callback1<Item>
): Unit {
    try {
        var response = drive.executeRequest(
            DriveItemsRequest(
                drive,
                accountId,
                arrayOf(name),
                null,
                1
            )
        ) as List<*>
        if (response.size == 1) {
            var item = provider.getItemFrom(response.single() as DriveItem)
            // The tag is written after conversion and before onSuccess, so the callback always
            // sees drive_license_valid set; the indexed assignment needs metadata to be a mutable
            // map.
            item.metadata["drive_license_valid"] = licenseValid
            callback.onSuccess(item)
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
 * Looks up the drive's root item, carrying the drive's license flag (the provider's getRoot).
 */
internal class FindLicensedItemCoroutine(
    private val drive: DriveClient,
    private val collectionId: String,
    private val name: String,
    private val provider: AutodeskDriveProvider,
    private val licenseValid: String,
    private val callback: Callback1<Item>,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The stored fields are passed in findLicensedItem's order, with provider and licenseValid
     * ahead of callback and collectionId as accountId.
     */
    override suspend fun invoke(scope: CoroutineScope) = findLicensedItem(drive, collectionId, name, provider, licenseValid, callback)
}
