/*
 * Fetches one item by remote id and passes either the item converted by toItem or an error to the
 * callback.
 */
package com.evrinex.autocad.crosscloudfs.onedrive

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.CategorizedErrorCode
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import com.evrinex.autocad.crosscloudfs.onedrive.OneDriveProvider.Companion.toItem

internal suspend fun OneDriveProvider.getItem(
    service: OneDriveProvider.OneDriveService,
    remoteId: String,
    callback: Callback1<Item>,
    provider: OneDriveProvider
) {
    // A failed request is reported and ends the call here, so the code below always has a response
    // to work with.
    val response = try {
        service.getItem(remoteId)
    } catch (e: Exception) {
        callback.onError(provider.getError(e))
        return
    }

    try {
        if (response.raw().isSuccessful) {
            response.body()?.let {
                callback.onSuccess(it.toItem())
            } ?: callback.onError(
                CategorizedErrorCode(
                    OneDriveProvider.OneDriveProviderErrorCode.OTHER.code,
                    OneDriveProvider.OneDriveProviderErrorCategory))
        } else {
            callback.onError(provider.getError(response.raw().code))
        }
    } catch (e: Exception) {
        callback.onError(provider.getError(e))
    }
}
