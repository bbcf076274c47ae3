/*
 * Lists a folder's children by its remote id and passes either an Item array converted by toItems
 * or an error to the callback.
 */
package com.evrinex.autocad.crosscloudfs.onedrive

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.CategorizedErrorCode
import com.evrinex.autocad.crosscloudfs.onedrive.OneDriveProvider.Companion.toItems
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item

internal suspend fun OneDriveProvider.listFolder(
    service: OneDriveProvider.OneDriveService,
    folderItem: Item,
    callback: Callback1<Array<Item>>,
    provider: OneDriveProvider
) {
    // A failed request is reported and ends the call before any status check.
    val response = try {
        service.listFolder(folderItem.remoteId)
    } catch (e: Exception) {
        callback.onError(provider.getError(e))
        return
    }

    try {
        if (response.raw().isSuccessful) {
            response.body()?.let {
                // The children come from the response's value field; exceptions while converting
                // them are caught below and reported through getError.
                callback.onSuccess(it.value.toItems())
            } ?: callback.onError(
                CategorizedErrorCode(
                    OneDriveProvider.OneDriveProviderErrorCode.OTHER.code,
                    OneDriveProvider.OneDriveProviderErrorCategory
                )
            )
        } else {
            callback.onError(provider.getError(response.raw().code))
        }
    } catch (e: Exception) {
        callback.onError(provider.getError(e))
    }
}
