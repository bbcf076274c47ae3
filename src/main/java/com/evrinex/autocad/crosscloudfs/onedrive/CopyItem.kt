/*
 * Copies a OneDrive item into a target folder under a new name and returns the copy through the
 * callback. The copy request comes first. Its Location header either names the new item directly
 * or points to a monitor URL, which is polled until it yields the new id. That id is then fetched
 * and converted with toItem. Each failure is reported through onError: an HTTP status, a missing
 * header or body, a poll timeout or an exception.
 */
package com.evrinex.autocad.crosscloudfs.onedrive

import android.net.Uri
import android.util.Log
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.CategorizedErrorCode
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import com.evrinex.autocad.crosscloudfs.onedrive.OneDriveProvider.Companion.toItem
import com.evrinex.autocad.crosscloudfs.onedrive.OneDriveProvider.OneDriveProviderErrorCategory
import com.evrinex.autocad.crosscloudfs.onedrive.OneDriveProvider.OneDriveProviderErrorCode
import com.evrinex.autocad.crosscloudfs.onedrive.OneDriveProvider.OneDriveService
import kotlinx.coroutines.delay
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

internal suspend fun OneDriveProvider.copyItem(
    client: OneDriveService,
    item: Item,
    callback: Callback1<Item>,
    provider: OneDriveProvider,
    targetFileName: String,
    targetDir: Item
) {
    try {
        // The request body names the copy and sets its parent folder by the target directory's
        // remote id.
        val req = JSONObject().apply {
            put("name", targetFileName)
            put("parentReference", JSONObject().apply {
                put("id", targetDir.remoteId)
            })
        }
        val body = req.toString().toRequestBody("application/json".toMediaType())
        val copyItemResponse = client.copyItem(item.remoteId, body)
        // A successful copy request only starts the copy, so the new item's id still has to be
        // found from the Location header.
        if (copyItemResponse.raw().isSuccessful) {
            val monitorUrl = copyItemResponse.raw().header("Location")
            if (monitorUrl == null) {
                callback.onError(CategorizedErrorCode(OneDriveProviderErrorCode.OTHER.code, OneDriveProviderErrorCategory))
                return
            } else {
                var newItemId: String?
                if (monitorUrl.contains("done") || monitorUrl.contains("items")) {
                    newItemId = Uri.parse(monitorUrl).lastPathSegment
                } else if (monitorUrl.contains("monitor")) {
                    newItemId = null
                    // Poll the monitor URL until it reports the new item's id or the time runs out
                    val startedAt = System.currentTimeMillis()
                    // Polls every 500 ms for up to 10 seconds, so at most 20 requests. The delay
                    // runs before each request, and request time counts toward the limit.
                    while (newItemId == null && (System.currentTimeMillis() - startedAt < 10000L)) {
                        delay(500)
                        // A fresh OkHttpClient is created for each poll, and execute() blocks the
                        // current thread until the monitor answers.
                        val copyResponse = OkHttpClient().newCall(Request.Builder().url(monitorUrl).build()).execute()
                        if (copyResponse.isSuccessful) {
                            val jsonResult = copyResponse.body?.string()
                            if (jsonResult != null) {
                                // If the body has no resourceId string, getString throws, the id
                                // stays null and the loop polls again.
                                newItemId = try {
                                    val jsonObject = JSONObject(jsonResult)
                                    jsonObject.getString("resourceId")
                                } catch (e: Exception) {
                                    Log.w("OneDriveProvider", "monitor response is not a JSON object")
                                    null
                                }
                            }
                        }
                        // Each response is closed to free its connection, including unsuccessful
                        // ones that are simply retried.
                        copyResponse.close()
                    }
                } else {
                    newItemId = null
                }

                // The id is still null here after a poll timeout or a Location of an unrecognized
                // form.
                if (newItemId == null) {
                    callback.onError(CategorizedErrorCode(OneDriveProviderErrorCode.OTHER.code, OneDriveProviderErrorCategory))
                    return
                }

                val newItemResponse = client.getItem(newItemId)
                if (newItemResponse.raw().isSuccessful) {
                    val newItem = newItemResponse.body()
                    if (newItem != null) {
                        callback.onSuccess(newItem.toItem())
                    } else {
                        callback.onError(CategorizedErrorCode(OneDriveProviderErrorCode.OTHER.code, OneDriveProviderErrorCategory))
                    }
                } else {
                    callback.onError(provider.getError(newItemResponse.raw().code))
                }
            }
        } else {
            callback.onError(provider.getError(copyItemResponse.raw().code))
        }
    } catch (e: Exception) {
        // Exceptions from either Retrofit call or from the polling request are mapped by getError.
        callback.onError(provider.getError(e))
    }
}
