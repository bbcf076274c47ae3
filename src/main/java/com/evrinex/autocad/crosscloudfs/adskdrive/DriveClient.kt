/*
 * Wraps a Drive REST service behind three Retrofit interfaces and offers drawing download and file
 * upload as suspend calls. The metadata interface, api, sends requests through an OkHttp client
 * with HeaderInterceptor, which is fed by the token provider and identity region. The upload and
 * download interfaces use their own clients built on RestrictedSocketFactory, without that
 * interceptor. Every network call goes through executeRequest, which turns Retrofit HTTP errors
 * and I/O errors into AutodeskDriveException subtypes. Downloads stream into a temporary file
 * before reaching the local path, and uploads request upload info, send the bytes to a signed URL,
 * then post a completion request.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive

import com.evrinex.autocad.crosscloudfs.acaddm.Progress0Lambda
import com.evrinex.autocad.crosscloudfs.adskdrive.internal.DriveApi
import com.evrinex.autocad.crosscloudfs.adskdrive.internal.DriveData
import com.evrinex.autocad.crosscloudfs.adskdrive.internal.DriveObject
import com.evrinex.autocad.crosscloudfs.adskdrive.internal.FileUploadInfoV2
import com.evrinex.autocad.crosscloudfs.adskdrive.internal.ProgressRequestBody
import com.evrinex.autocad.crosscloudfs.adskdrive.internal.RestrictedSocketFactory
import com.google.gson.GsonBuilder
import kotlinx.coroutines.isActive
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.evrinex.autocad.crosscloudfs.adskdrive.model.DriveItem as Item
import java.io.File
import java.io.IOException
import java.util.TreeSet
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext

class DriveClient(
    serviceUrl: String,
    identityRegion: String,
    tokenProvider: suspend (String) -> Map<String, String>?
) {
    val api: DriveApi
    /**
     * Same instance as api, so no separate client is built for it.
     */
    val driveApi: DriveApi get() = api
    val uploadApi: DriveApi.UploadApi
    val downloadApi: DriveApi.DownloadApi

    /**
     * All three interfaces are built here at construction. The lenient Gson with a fixed date
     * pattern is shared by the metadata and download converters, while the upload interface gets
     * no converter factory.
     */
    init {
        val sensitiveHeaders = TreeSet(String.CASE_INSENSITIVE_ORDER).apply {
            addAll(emptySet())
            add("Authorization")
        }

        val gson = GsonBuilder()
            .apply {
                setLenient()
                setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            }.create()

        val client = OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor(tokenProvider as Function2<String, Continuation<Map<String, String>?>, Any?>, identityRegion))
            .build()
        api = Retrofit.Builder()
            .baseUrl(serviceUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)
            .build()
            .create(DriveApi::class.java)

        // Kept separate from the intercepted client, so requests through uploadApi and downloadApi
        // do not pass through HeaderInterceptor.
        val uploadClient = OkHttpClient.Builder()
            .socketFactory(RestrictedSocketFactory(262144))
            .build()
        uploadApi = Retrofit.Builder()
            .baseUrl(serviceUrl)
            .client(uploadClient)
            .build()
            .create(DriveApi.UploadApi::class.java)

        val downloadClient = OkHttpClient.Builder()
            .socketFactory(RestrictedSocketFactory(262144))
            .build()
        downloadApi = Retrofit.Builder()
            .baseUrl("http://localhost/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(downloadClient)
            .build()
            .create(DriveApi.DownloadApi::class.java)
    }

    suspend fun downloadDrawing(
        projectId: String,
        itemId: String,
        localFilePath: String,
        progressCallback: Progress0Lambda
    ) {
        // Works in two steps: it resolves a download URL for the item, then streams that URL to
        // localFilePath, adapting the progress lambda to the (done, total) shape.
        val downloadUrl = executeRequest {
            downloadUrl(projectId, itemId)
        } as String
        downloadFile(downloadUrl, localFilePath) { done, total -> progressCallback.invoke(done, total) }
    }

    suspend fun downloadFile(
        downloadUrl: String,
        localFilePath: String,
        progressCallback: (Long, Long) -> Unit
    ) {
        // Bytes land in a temporary file first, and the finally block deletes it on success,
        // failure or cancellation; localFilePath is used only after the loop ends without
        // cancellation.
        val tempFile = File.createTempFile("adsk_drive_", null, null)
        try {
            val response = executeRequest {
                downloadFile(downloadUrl)
            } as ResponseBody
            val inputStream = response.byteStream()

            inputStream.use {
                tempFile.outputStream().use { tempFileStream ->
                    val buf = ByteArray(8192)
                    // One read happens before the loop and one at the end of each pass, so each
                    // progress call sees the running total after a write. For a 20000-byte body
                    // where every read fills the buffer, the callbacks report 8192, 16384 and
                    // 20000. The total comes from response.contentLength(), which OkHttp gives as
                    // -1 when the length is unknown.
                    var bytesRead = inputStream.read(buf)
                    var totalBytesRead = 0L

                    // Checks cancellation once per chunk, so a cancel stops the copy within one
                    // buffer.
                    while (coroutineContext.isActive && bytesRead >= 0) {
                        tempFileStream.write(buf, 0, bytesRead)
                        totalBytesRead += bytesRead
                        bytesRead = inputStream.read(buf)
                        progressCallback.invoke(totalBytesRead, response.contentLength())
                    }
                    // Separates stopping for cancellation from reaching end of stream, so a
                    // partial file never reaches the next step.
                    if (!coroutineContext.isActive) {
                        throw CancellationException()
                    }

                    mo.j.I(tempFile, File(localFilePath))
                }
            }
        } finally {
            tempFile.delete()
        }
    }

    suspend fun uploadFile(
        projectId: String,
        folderUrn: String,
        resourceName: String,
        localFilePath: String,
        progressCallback: (Long, Long) -> Unit
    ): Item? {
        var localFile = File(localFilePath)
        // A missing local file fails with InvalidParamException before any network call.
        if (!localFile.exists()) {
            throw AutodeskDriveException.InvalidParamException(null, null)
        }

        // The first step asks the service for upload info: an upload object id, signed URLs and an
        // upload key.
        val data = executeRequest {
            DriveMutationCoroutine(DriveMutationCoroutine.Case.UPLOAD_FILE, this, projectId, folderUrn, resourceName)()
        } as DriveData<DriveObject<FileUploadInfoV2>>
        val body = data.data

        // The id, the first signed URL and uploadKey must all be non-null; if any is null, control
        // falls through to InvalidResponseException below.
        body.id?.let {
            body.attributes.signedUrls?.firstOrNull()?.let { url ->
                body.attributes.uploadKey?.let { uploadKey ->
                    if (coroutineContext.isActive) {
                        val requestBody = ProgressRequestBody(
                            localFile,
                            "application/octet-stream".toMediaType(),
                            262144,
                            { bytesWritten, totalBytes -> progressCallback(bytesWritten, totalBytes) }
                        )
                        executeRequest {
                            UploadBodyContinuation(
                                url,
                                requestBody
                            )
                        }

                        // Completion must follow the byte upload because it reuses the same id and
                        // upload key; its result becomes the method's return value.
                        return executeRequest {
                            UploadCompleteContinuation(
                                projectId,
                                data,
                                folderUrn,
                                resourceName,
                                localFile
                            )
                        } as Item?
                    } else {
                        throw AutodeskDriveException.OperationAbortedException(null, null)
                    }
                }
            }
        }

        throw AutodeskDriveException.InvalidResponseException(null, null)
    }

    /**
     * Translates only two cases: HttpException, mapped with its status code, and IOException,
     * mapped with code 0. Anything else, including cancellation, propagates unchanged.
     */
    suspend fun <T> executeRequest(
        request: suspend () -> T
    ): T {
        return try {
            request()
        } catch (e: HttpException) {
            throw AutodeskDriveException.HttpException(e.code(), e)
        } catch (e: IOException) {
            throw AutodeskDriveException.NetworkException(0, e)
        }
    }
}
