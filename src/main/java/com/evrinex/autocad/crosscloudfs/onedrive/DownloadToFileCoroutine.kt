/*
 * Downloads an item's content through the service into a local file in chunks, reporting progress
 * and then success, cancellation or an error on the callback. A failed HTTP status is mapped
 * through provider.getError, a missing body is reported as OTHER, and any thrown exception is also
 * mapped through getError. Only a copy that finishes uncancelled passes the file and the
 * destination path to j.I before onSuccess.
 */
package com.evrinex.autocad.crosscloudfs.onedrive

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback0
import com.evrinex.autocad.crosscloudfs.core.cloudfs.CategorizedErrorCode
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import mo.j
import java.io.File
import java.io.FileOutputStream

internal suspend fun OneDriveProvider.downloadToFile(
    service: OneDriveProvider.OneDriveService,
    item: Item,
    callback: Callback0,
    provider: OneDriveProvider,
    file: File,
    totalSize: Long,
    destinationPath: String
) {
    try {
        val response = service.download(item.remoteId)

        if (!response.raw().isSuccessful) {
            callback.onError(provider.getError(response.raw().code))
            return
        }

        response.body()?.let { body ->
            body.byteStream().use { inputStream ->
                FileOutputStream(file).use { outputStream ->
                    val byteArray = ByteArray(DEFAULT_BUFFER_SIZE)
                    var totalBytesCopied = 0L
                    var bytesRead = inputStream.read(byteArray)
                    // Cancellation is checked before each write, so a cancel stops the copy at the
                    // next chunk boundary; read returns -1 at end of stream, which ends the loop.
                    while (!callback.isCancelled && bytesRead >= 0) {
                        outputStream.write(byteArray, 0, bytesRead)
                        totalBytesCopied += bytesRead
                        bytesRead = inputStream.read(byteArray)
                        // Progress is the fraction of totalSize copied so far, e.g. 8192 of 16384
                        // bytes reports 0.5.
                        callback.onProgress(totalBytesCopied.toDouble()/totalSize)
                    }

                    if (callback.isCancelled) {
                        callback.onError(
                            CategorizedErrorCode(
                            OneDriveProvider.OneDriveProviderErrorCode.CANCELED.code,
                            OneDriveProvider.OneDriveProviderErrorCategory
                        ))
                    } else {
                        j.I(file, File(destinationPath))
                        callback.onSuccess()
                    }
                }
            }
        } ?: run {
            callback.onError(
                CategorizedErrorCode(
                    OneDriveProvider.OneDriveProviderErrorCode.OTHER.code,
                    OneDriveProvider.OneDriveProviderErrorCategory
                )
            )
        }
    } catch (e: Exception) {
        callback.onError(provider.getError(e))
    } finally {
        // The temporary download file is always removed.
        try {
            file.delete()
        } catch (e : Exception) {

        }
    }
}
