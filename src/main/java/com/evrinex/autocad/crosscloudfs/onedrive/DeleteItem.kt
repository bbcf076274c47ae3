/*
 * Deletes an item by its remote id and reports through the callback: onSuccess on a successful
 * status, otherwise an error that provider.getError derives from the status code or the thrown
 * exception.
 */
package com.evrinex.autocad.crosscloudfs.onedrive

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback0
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import com.evrinex.autocad.crosscloudfs.onedrive.OneDriveProvider.OneDriveService

internal suspend fun OneDriveProvider.deleteItem(client: OneDriveService, item: Item, callback: Callback0, provider: OneDriveProvider) {
    try {
        val deleteItemResponse = client.deleteItem(item.remoteId)
        if (deleteItemResponse.raw().isSuccessful) {
            callback.onSuccess()
        } else {
            callback.onError(provider.getError(deleteItemResponse.raw().code))
        }
    } catch (exception: Exception) {
        callback.onError(provider.getError(exception))
    }
}
