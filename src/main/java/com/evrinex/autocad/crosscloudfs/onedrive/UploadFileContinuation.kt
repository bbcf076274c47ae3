/*
 * Uploads a local file into a OneDrive folder through an upload session. It opens the session,
 * then reads the file in 5 MiB chunks and sends each one to the session URL with a Content-Range
 * giving its byte offsets. Intermediate acknowledgements either report progress or, once the
 * callback is cancelled, cancel the session. A 200 or 201 on a chunk carries the finished item;
 * the latest version is then fetched and passed to the publish, metadata and main callbacks in
 * that order. Failed statuses and exceptions end the run through the provider's getError.
 */
package com.evrinex.autocad.crosscloudfs.onedrive

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback2
import com.evrinex.autocad.crosscloudfs.core.cloudfs.CategorizedErrorCode
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Version
import com.evrinex.autocad.crosscloudfs.core.cloudfs.InfoCallback2
import java.io.FileInputStream
import java.net.HttpURLConnection
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class UploadFileContinuation(
    private val service: OneDriveProvider.OneDriveService,
    private val driveId: String,
    private val parentId: String,
    private val filePath: String,
    private val driveInfo: HashMap<String, String>,
    private val callback: Callback2<Item, Version>,
    private val provider: OneDriveProvider,
    private val publishCallback: InfoCallback2<Item, Version>?,
    private val metadataCallback: InfoCallback2<String, String>?
) {

    suspend fun run() {
        try {
            val body = JSONObject()
            val item = JSONObject()
            // With conflictBehavior set to replace, an item of the same name in the parent folder
            // is overwritten instead of the upload failing.
            item.put("@microsoft.graph.conflictBehavior", "replace")
            body.put("item", item)
            val response = service.createUploadSession(
                driveId,
                parentId,
                body.toString().toRequestBody("application/json".toMediaTypeOrNull())
            )
            if (response.raw().isSuccessful) {
                // A successful session response without a body throws here, and the outer catch
                // turns that into an error callback.
                val uploadUrl = response.body()?.uploadUrl!!
                FileInputStream(filePath).use { file ->
                var bytesRead = 0
                // The total is read once before any reading, and serves both as the Content-Range
                // total and as the loop bound.
                val fileLength = file.available()
                val bufferSize = 1024 * 1024 * 5 // 5 MO
                val buffer = ByteArray(bufferSize)
                // An empty file still goes once, as an empty chunk, so that the session completes
                // it and a callback answers.
                do {
                    val readBytes = if (fileLength == 0) 0 else file.read(buffer)
                    if (readBytes != -1) {
                        val headers: MutableMap<String, String> = HashMap()
                        headers["Content-Length"] = fileLength.toString()
                        // For a 12582912-byte file the ranges are 0-5242879, 5242880-10485759 and
                        // 10485760-12582911, where the last read returns only 2097152 bytes.
                        headers["Content-Range"] =
                            "bytes " + bytesRead + "-" + (bytesRead + readBytes - 1) + "/" + fileLength
                        // copyOf trims the buffer to the bytes just read, so a short final read
                        // does not send leftover bytes from the previous chunk.
                        val result = service.upload(
                            headers, uploadUrl,
                            buffer.copyOf(readBytes).toRequestBody("application/octet".toMediaTypeOrNull())
                        )
                        if (result.raw().isSuccessful) {
                            // Only 200 and 201 are read as carrying the uploaded item; any other
                            // success code is treated as acceptance of an intermediate chunk.
                            when (result.raw().code) {
                                HttpURLConnection.HTTP_CREATED, HttpURLConnection.HTTP_OK -> {
                                    val oneDriveItem = result.body()!!
                                    val uploadedItem = OneDriveProvider.toItem(oneDriveItem)
                                    // The drive type must be present in driveInfo, and the version
                                    // list needs at least one entry, since the first is taken.
                                    // Otherwise the throw reaches the outer catch.
                                    val driveType = driveInfo["drive_type"]!!
                                    val versions = service.latestVersion(uploadedItem.remoteId)
                                    if (versions.raw().isSuccessful) {
                                        versions.body()?.let {
                                            val type = OneDriveProvider.DriveType.parseDriveType(driveType)
                                            val version = OneDriveProvider.toVersion(
                                                type,
                                                it.value[0],
                                                oneDriveItem
                                            )
                                            // The optional publish and metadata callbacks run
                                            // before onSuccess. The metadata callback requires an
                                            // id entry in the version's metadata.
                                            publishCallback?.onPublish(
                                                uploadedItem,
                                                version
                                            )
                                            metadataCallback?.onPublish(
                                                uploadedItem.remoteId,
                                                version.metadata["id"]!!
                                            )
                                            callback.onSuccess(
                                                uploadedItem,
                                                version
                                            )
                                        } ?: callback.onError(
                                            CategorizedErrorCode(
                                                OneDriveProvider.OneDriveProviderErrorCode.OTHER.code,
                                                OneDriveProvider.OneDriveProviderErrorCategory
                                            )
                                        )

                                    } else {
                                        callback.onError(
                                            provider.getError(versions.raw().code)
                                        )
                                    }
                                }
                                else -> {
                                    // Cancellation is checked only after an intermediate chunk is
                                    // accepted, so the final chunk is never interrupted.
                                    if (!callback.isCancelled) {
                                        // Let's notify the progression task back to the caller.
                                        val progress = bytesRead / fileLength.toDouble()
                                        // bytesRead does not yet count this chunk. In the
                                        // 12582912-byte example this gives 0.0 after the first
                                        // chunk and about 0.417 after the second.
                                        callback.onProgress(progress)
                                    } else {
                                        // The cancellation token has been canceled, let's call the cancel endpoint.
                                        service.cancelUpload(uploadUrl)
                                        // And let's send back an error callback to the callback2.
                                        callback.onError(
                                            CategorizedErrorCode(
                                                OneDriveProvider.OneDriveProviderErrorCode.CANCELED.code,
                                                OneDriveProvider.OneDriveProviderErrorCategory
                                            )
                                        )
                                        // Breaking skips the bytesRead update, so no further chunk
                                        // is sent after the cancel request.
                                        break
                                    }
                                }
                            }
                        } else {
                            callback.onError(provider.getError(result.raw().code))
                            break
                        }
                    } else {
                        // The stream ended before the expected length: stop without a callback.
                        return
                    }
                    // Advancing after the response makes the next range start where this one
                    // ended. After the final chunk, bytesRead equals fileLength and the loop
                    // exits.
                    bytesRead += readBytes
                } while (bytesRead < fileLength)
                }
            } else {
                callback.onError(provider.getError(response.raw().code))
            }
        } catch (e: Exception) {
            // Exceptions thrown inside use, including those from the callbacks, arrive here after
            // the file has been closed.
            callback.onError(provider.getError(e))
        }
    }
}
