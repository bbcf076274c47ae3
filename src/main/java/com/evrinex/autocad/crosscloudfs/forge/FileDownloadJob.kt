/*
 * Streams a signed OSS download into tempFile in 8192-byte chunks and reports progress after each
 * chunk. If the coroutine is still active, it passes tempFile and a File for outputPath to mo.j.I
 * and returns that File. Otherwise it throws CancellationException.
 */
package com.evrinex.autocad.crosscloudfs.forge

import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

/**
 * Internal helper for download file job.
 */
internal suspend fun downloadFileJob(
    client: ForgeClient,
    url: OSSTypes.SignedDownloadUrl,
    objectKey: String,
    tempFile: File,
    progressCallback: (Long, Long) -> Unit,
    outputPath: String
): File {
    // objectKey and the signed URL's params select the object; the body's length is read again on
    // every progress report.
    val body = client.ossUploadApi.download(url.params, objectKey)
    val downloadStream = body.byteStream()
    downloadStream.use { input ->
        val fileOutputStream = FileOutputStream(tempFile)
        var completed: Long = 0
        fileOutputStream.use { output ->
            val data = ByteArray(8192)
            var count = input.read(data)
            // The loop ends when read returns -1 at end of stream, or as soon as the coroutine is
            // no longer active.
            while (currentCoroutineContext().isActive && count >= 0) {
                output.write(data, 0, count)
                completed += count.toLong()
                count = input.read(data)
                // The total is reported after the next read, so the first call passes (8192,
                // length) for a full first chunk.
                progressCallback(completed, body.contentLength())
            }
            // the temp file is moved while the output stream is still open
            if (currentCoroutineContext().isActive) {
                val file = File(outputPath)
                mo.j.I(tempFile, file)
                return file
            } else {
                // A cancelled loop leaves tempFile partly written and never reaches outputPath.
                throw CancellationException()
            }
        }
    }
}
