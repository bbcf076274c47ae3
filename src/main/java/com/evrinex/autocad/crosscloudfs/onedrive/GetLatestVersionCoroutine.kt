/*
 * Builds the latest Version of an item from two requests made one after the other: the item's
 * metadata, then its version list. toVersion needs both results, together with the drive type
 * parsed from typeName. A failed status on either request is mapped through getError, and a
 * missing body on either is reported as OTHER. The second request is sent only after the first
 * succeeds with a body.
 */
package com.evrinex.autocad.crosscloudfs.onedrive

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.CategorizedErrorCode
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Version
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item

internal suspend fun OneDriveProvider.getLatestVersion(
    service: OneDriveProvider.OneDriveService,
    item: Item,
    callback: Callback1<Version>,
    provider: OneDriveProvider,
    typeName: String
) {
    try {
        val itemResponse = service.getItem(
            item.remoteId
        )

        if (itemResponse.raw().isSuccessful) {
            itemResponse.body()?.let { oneDriveItem ->
                val listResponse = service.latestVersion(item.remoteId)

                if (listResponse.raw().isSuccessful) {
                    listResponse.body()?.let {
                        val driveType = OneDriveProvider.DriveType.parseDriveType(typeName)
                        // Only the first entry of the version list is used; an empty list makes
                        // value[0] throw, which the outer catch reports through getError.
                        callback.onSuccess(OneDriveProvider.toVersion(driveType, it.value[0], oneDriveItem))
                    } ?: callback.onError(
                        CategorizedErrorCode(
                            OneDriveProvider.OneDriveProviderErrorCode.OTHER.code,
                            OneDriveProvider.OneDriveProviderErrorCategory
                        )
                    )
                } else callback.onError(provider.getError(listResponse.raw().code))
            } ?: callback.onError(
                CategorizedErrorCode(
                    OneDriveProvider.OneDriveProviderErrorCode.OTHER.code,
                    OneDriveProvider.OneDriveProviderErrorCategory
                )
            )
        } else callback.onError(provider.getError(itemResponse.raw().code))
    } catch (e: Exception) {
        callback.onError(provider.getError(e))
    }
}
