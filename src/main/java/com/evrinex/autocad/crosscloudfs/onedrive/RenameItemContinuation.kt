/*
 * Renames one OneDrive item by sending a JSON body holding only the new name. A successful
 * response body is converted with OneDriveProvider.toItem and passed to onSuccess. A failed status
 * or any exception goes through the provider's getError.
 */
package com.evrinex.autocad.crosscloudfs.onedrive

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.CategorizedErrorCode
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class RenameItemContinuation(
    private val service: OneDriveProvider.OneDriveService,
    private val item: Item,
    private val callback: Callback1<Item>,
    private val provider: OneDriveProvider,
    private val newName: String
) {

    suspend fun run() {
        try {
            val body = JSONObject()
            body.put("name", newName)
            val request = service.renameItem(
                item.remoteId, body.toString().toRequestBody("application/json".toMediaTypeOrNull())
            )
            try {
                if (request.raw().isSuccessful) {
                    // A successful status with no parsed body still counts as a failure, because
                    // there is no item to convert.
                    request.body()?.let {
                        callback.onSuccess(OneDriveProvider.toItem(it))
                    } ?: callback.onError(
                        CategorizedErrorCode(
                            OneDriveProvider.OneDriveProviderErrorCode.OTHER.code,
                            OneDriveProvider.OneDriveProviderErrorCategory
                        )
                    )
                } else {
                    callback.onError(provider.getError(request.raw().code))
                }
            } catch (e: Exception) {
                // This inner catch also catches an exception thrown from within onSuccess itself.
                callback.onError(provider.getError(e))
            }
        } catch (e: Exception) {
            callback.onError(provider.getError(e))
        }
    }
}
