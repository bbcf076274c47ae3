/*
 * Fetches the drive's root item and passes either the item converted by toItem or an error to the
 * callback.
 */
package com.evrinex.autocad.crosscloudfs.onedrive

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.CategorizedErrorCode
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import com.evrinex.autocad.crosscloudfs.onedrive.OneDriveProvider.Companion.toItem

internal suspend fun OneDriveProvider.getRoot(
    service: OneDriveProvider.OneDriveService,
    callback: Callback1<Item>,
    provider: OneDriveProvider
) {
    // A request that throws is reported and returns early; only a received response reaches the
    // status check below.
    val response = try {
        service.getRoot()
    } catch (e: Exception) {
        callback.onError(provider.getError(e))
        return
    }

    try {
        if (response.raw().isSuccessful) {
            // A successful status with no body is reported as OTHER rather than as an HTTP error.
            response.body()?.let {
                callback.onSuccess(it.toItem())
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
