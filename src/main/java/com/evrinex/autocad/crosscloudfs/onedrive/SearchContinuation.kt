/*
 * Runs a search for the query and hands the outcome to the callback. On success, the body's value
 * list is converted with OneDriveProvider.toItems into an item array. A successful response with
 * no body becomes the OTHER error, and failed statuses or exceptions are mapped by the provider's
 * getError.
 */
package com.evrinex.autocad.crosscloudfs.onedrive

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.CategorizedErrorCode
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item

class SearchContinuation(
    private val service: OneDriveProvider.OneDriveService,
    private val query: String,
    private val callback: Callback1<Array<Item>>,
    private val provider: OneDriveProvider
) {

    suspend fun run() {
        try {
            val request = service.search(query)
            try {
                if (request.raw().isSuccessful) {
                    request.body()?.let {
                        callback.onSuccess(OneDriveProvider.toItems(it.value))
                    } ?: callback.onError(
                        CategorizedErrorCode(
                            OneDriveProvider.OneDriveProviderErrorCode.OTHER.code,
                            OneDriveProvider.OneDriveProviderErrorCategory
                        )
                    )
                } else {
                    // The raw HTTP status code, not the body, decides which error the provider
                    // reports.
                    callback.onError(provider.getError(request.raw().code))
                }
            } catch (e: Exception) {
                callback.onError(provider.getError(e))
            }
        } catch (e: Exception) {
            callback.onError(provider.getError(e))
        }
    }
}
