package com.evrinex.autocad.services.dm

import com.evrinex.autocad.crosscloudfs.acaddm.services.common.AcadServicesException
import com.evrinex.autocad.crosscloudfs.acaddm.services.dm.AcadDMException
import com.evrinex.autocad.services.common.safeCall
import com.evrinex.autocad.services.dm.internal.DataManagementApi
import com.evrinex.autocad.services.dm.internal.data.CopyItemParams
import com.evrinex.autocad.services.dm.internal.data.CopyItemResult
import com.evrinex.autocad.services.dm.internal.data.CreateFolderResult
import com.evrinex.autocad.services.dm.internal.data.DeleteItemResult
import com.evrinex.autocad.services.dm.internal.data.DownloadDwgVersion
import com.evrinex.autocad.services.dm.internal.data.DownloadNotificationStatus
import com.evrinex.autocad.services.dm.internal.data.MoveItemResult
import com.evrinex.autocad.services.dm.internal.data.PollResult
import com.evrinex.autocad.services.dm.internal.data.PrepareForDownloadResult
import com.evrinex.autocad.services.dm.internal.data.PrepareForUploadResult
import com.evrinex.autocad.services.dm.internal.data.RenameItemParams
import com.evrinex.autocad.services.dm.internal.data.RenameItemResult
import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import dm.types.ConflictPolicy
import dm.types.FileOrigin
import okhttp3.MediaType.Companion.toMediaType
import app.upload.BufferedSocketFactory
import com.evrinex.autocad.crosscloudfs.adskdrive.LongPairConsumer
import app.upload.FileRequestBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.io.FileAlreadyExistsException
import kotlin.io.NoSuchFileException

/**
 * Each operation wraps any failure in its own AcadDMException subtype, with the underlying
 * exception as the cause. A result with a nonzero code is reported the same way, with an
 * OperationFailedException as the cause.
 */
class DataManagementClient(
    baseUrl: String,
    client: OkHttpClient,
    gson: Gson
) {

    val api: DataManagementApi

    val localApi: DataManagementApi.ContentTransferApi

    init {
        val builder = wf.a_2()
        builder.c(baseUrl)
        (builder.e as ArrayList<Any>).add(yu.a_2.c(gson))
        builder.d = client
        api = builder.d().r(DataManagementApi::class.java)

        // Raw uploads and downloads use a separate client built here around BufferedSocketFactory,
        // so settings on the client passed in never apply to them.
        val localClientBuilder = OkHttpClient.Builder()
        localClientBuilder.socketFactory(BufferedSocketFactory())
        val localClient = localClientBuilder.build()
        // Raw transfers are made against absolute URLs, so the base URL is only a placeholder
        val localBuilder = wf.a_2()
        localBuilder.c("http://localhost/")
        (localBuilder.e as ArrayList<Any>).add(yu.a_2.c(gson))
        localBuilder.d = localClient
        localApi = localBuilder.d().r(DataManagementApi.ContentTransferApi::class.java)
    }

    // copy file

    /**
     * Copies an existing file into a project.
     *
     * @param projectId The ID of the project to which you want to copy the file
     * @param name The name of the copied File
     * @param targetFolderId The ID of the file version you are copying
     * @return The primaryWsId of the copy
     */
    suspend fun copyFile(projectId: String, name: String, targetFolderId: String): String {
        // The cast sits inside the try, so a result of another type also ends up as
        // CopyFileException.
        val resp = try {
            safeCall {
                api.copyFile(targetFolderId, CopyItemParams(renameTo = name, toFolderId = projectId))
            } as CopyItemResult
        } catch (e: Exception) {
            throw AcadDMException.CopyFileException(cause = e)
        }
        // Only code 0 counts as success.
        if (resp.code != 0) {
            throw AcadDMException.CopyFileException(
                cause = AcadServicesException.OperationFailedException()
            )
        }
        return resp.primaryWsId.toString()
    }

    // upload file

    /**
     * Uploads a local file into a folder.
     * 1. Prepare for upload and get an upload URL.
     * 2. Raw upload file to the upload URL.
     * 3. Finish upload.
     *
     * @param fileName The name of the new drawing
     * @param folderId id of folder to upload the file
     * @param localPath Path of the local file to upload
     * @param policy Conflict policy sent with the prepare request
     * @param origin Origin of the file sent with the prepare request
     * @param onComplete Receives the primary version id and the version id once the upload is prepared
     * @param progress Reports the upload progress
     */
    suspend fun uploadLocalFile(
        fileName: String,
        folderId: String,
        localPath: String,
        policy: ConflictPolicy,
        origin: FileOrigin,
        onComplete: (String, String) -> Unit,
        progress: (Long, Long) -> Unit,
    ) {
        val localFile = File(localPath)
        // The existence check runs before any network call, so a missing path never reaches
        // prepareForUpload.
        if (!localFile.exists()) {
            throw AcadDMException.PrepareUploadException(
                cause = AcadServicesException.InvalidParamException()
            )
        }

        val prepare = try {
            safeCall {
                api.prepareUploadNewDrawing(folderId, fileName, localFile.length(), policy == ConflictPolicy.Overwrite, origin.value, true)
            } as PrepareForUploadResult
        } catch(e: Exception) {
            throw AcadDMException.PrepareUploadException(cause = e)
        }

        // The ids are delivered right after prepare, before any bytes are sent. Receiving them
        // does not mean the upload finished.
        onComplete(prepare.primaryVersionId.toString(), prepare.versionId.toString())

        // A cancellation here leaves a prepared upload that is never finished. This method reports
        // it as FinishUploadException.
        if (!coroutineContext.isActive) {
            throw AcadDMException.FinishUploadException(cause = CancellationException())
        }

        val url = prepare.urlToUpload
        val headers = prepare.headers
        val method = prepare.requestType
        // Failures in rawUpload are already RawUploadException and propagate as they are.
        // finishUpload is then skipped.
        rawUpload(
            url = url,
            file = localFile,
            headers = headers,
            method = method,
            progressCallback = progress
        )
        try {
            // finishUpload receives the whole prepare result, not just its ids.
            safeCall { api.finishUpload(prepare.versionId.toString()) }
        } catch (e: Exception) {
            throw AcadDMException.FinishUploadException(cause = e)
        }
    }

    // create folder

    /**
     * Creates a new empty folder in the project specified by its ID with the name passed.
     *
     * @param projectId The ID of the project for which to create a new folder
     * @param name The name of the folder to be created
     *
     * @return The folder id of the new folder
     */
    suspend fun createFolder(projectId: String, name: String): String {
        val resp = try {
            safeCall {
                api.createFolder(projectId, name)
            } as CreateFolderResult
        } catch (e: Exception) {
            throw AcadDMException.CreateFolderException(cause = e)
        }
        if (resp.code != 0) {
            throw AcadDMException.CreateFolderException(
                cause = AcadServicesException.OperationFailedException()
            )
        }
        return resp.folderId.toString()
    }

    // delete entries

    /**
     * Deletes the file entry with the specified fileId.
     *
     * @param fileId The id of the file to be deleted
     */
    suspend fun deleteFile(fileId: String) {
        val resp = try {
            safeCall {
                api.deleteFile(fileId)
            } as DeleteItemResult
        } catch (e: Exception) {
            throw AcadDMException.DeleteFileException(cause = e)
        }
        if (resp.code != 0) {
            throw AcadDMException.DeleteFileException(
                cause = AcadServicesException.OperationFailedException()
            )
        }
    }

    /**
     * Deletes the folder entry with the specified folderId.
     *
     * @param folderId The id of the folder to be deleted
     */
    suspend fun deleteFolder(folderId: String) {
        val resp = try {
            safeCall {
                api.deleteFolder(folderId)
            } as DeleteItemResult
        } catch (e: Exception) {
            throw AcadDMException.DeleteFolderException(cause = e)
        }
        if (resp.code != 0) {
            throw AcadDMException.DeleteFolderException(
                cause = AcadServicesException.OperationFailedException()
            )
        }
    }

    // download file

    /**
     * Downloads a file entry, fileId is the identifier.
     * 1. Requests the prepare for download for a fileId to get the raw download url.
     * 2. If no url is returned yet, polls for it using the returned download id.
     * 3. Downloads the target data to local system path.
     *
     * @param fileId The version id to download
     * @param verify Passed to the prepare for download request
     * @param localPath Local path to save the file
     * @param progress Reports the download progress with a callback
     */
    suspend fun downloadFile(
        fileId: String,
        verify: Boolean,
        localPath: String,
        progress: (Long, Long) -> Unit
    ) {
        val downloadPrepare = try {
            safeCall { api.prepareForDownload(fileId, verify, "dwg", DownloadDwgVersion.ACKeepOriginalVersion.value) }
                    as PrepareForDownloadResult
        } catch (e: Exception) {
            throw AcadDMException.PrepareDownloadException(cause = e)
        }

        // The signed URL can come back directly. Otherwise the download id is needed to poll for
        // it, and a response with neither is treated as invalid.
        if (downloadPrepare.downloadUrl.isNullOrEmpty()) {
            if (downloadPrepare.downloadId.isNullOrEmpty()) {
                throw AcadDMException.PollException(
                    cause = AcadServicesException.InvalidResponseException()
                )
            }

            // A null result covers both a timeout and a final non-READY status. Either way the
            // download fails with OperationFailedException as the cause.
            val signedUrl = pollDownloadUrl(
                downloadId = downloadPrepare.downloadId,
                progress = progress
            ) ?: throw AcadDMException.PollException(
                cause = AcadServicesException.OperationFailedException()
            )

            downloadToFile(signedUrl, localPath, progress)
        } else {
            downloadToFile(downloadPrepare.downloadUrl, localPath, progress)
        }
    }

    /**
     * Downloads the content at the given url into a temporary file and copies it to the local path.
     */
    suspend fun downloadToFile(
        url: String,
        localPath: String,
        progress: (Long, Long) -> Unit
    ) {
        try {
            val tempFile = try {
                // With a null suffix and a null directory, the temp file gets a ".tmp" suffix in
                // the default temporary directory.
                File.createTempFile("acaddm_", null, null)
            } catch (e: IOException) {
                throw AcadServicesException.FileSystemIOException(cause = e)
            } catch (e: SecurityException) {
                throw AcadServicesException.FileSystemSecurityException(cause = e)
            }

            try {
                val download = safeCall { localApi.download(url) } as ResponseBody

                download.byteStream().use { input ->
                    FileOutputStream(tempFile).use { fos ->
                        val buffer = ByteArray(8192)
                        var bytesRead: Int
                        var totalRead = 0L

                        try {
                            // The first read sits outside the loop, so a failure to start reading
                            // is reported as NetworkException.
                            bytesRead = input.read(buffer)
                        } catch (e: IOException) {
                            throw AcadServicesException.NetworkException(cause = e)
                        }
                        // Cancellation is checked before every chunk. Once cancelled, the loop
                        // stops and the partial temp file is never copied to localPath.
                        while (coroutineContext.isActive && bytesRead >= 0) {
                            try {
                                fos.write(buffer, 0, bytesRead)
                            } catch (e: IOException) {
                                throw AcadServicesException.FileSystemIOException(cause = e)
                            }
                            totalRead += bytesRead
                            bytesRead = input.read(buffer)
                            // The running total counts only bytes already written. The final call,
                            // made after the read that returns -1, reports the full byte count.
                            progress(totalRead, download.contentLength())
                        }

                        if (!coroutineContext.isActive) {
                            throw CancellationException()
                        }

                        try {
                            // copyTo does not overwrite here. An existing file at localPath raises
                            // FileAlreadyExistsException, which becomes FileSystemException.
                            tempFile.copyTo(File(localPath))
                        } catch (e: NoSuchFileException) {
                            throw AcadServicesException.FileSystemException(cause = e)
                        } catch (e: FileAlreadyExistsException) {
                            throw AcadServicesException.FileSystemException(cause = e)
                        } catch (e: IOException) {
                            throw AcadServicesException.FileSystemIOException(cause = e)
                        }
                    }
                }
            } finally {
                // The temp file is removed on success, failure and cancellation, once its content
                // has been copied or abandoned.
                tempFile.delete()
            }
        } catch (e: Exception) {
            throw AcadDMException.RawDownloadException(cause = e)
        }
    }

    // get file

    /**
     * Retrieves all the data for an entry
     *
     * @param fileId The id of the entry which details are being requested
     * @return The data of a Item
     */
    suspend fun getFile(fileId: String): Any? {
        // No result code is checked. Whatever safeCall returns is handed back untyped, and only
        // exceptions are wrapped.
        return try {
            safeCall { api.getFileInfo(fileId) }
        } catch (e: Exception) {
            throw AcadDMException.GetFileException(cause = e)
        }
    }

    // get folder

    /**
     * Get data from a folder entry
     *
     * @param folderId The id of the folder
     *
     * @return An object with the folder data
     */
    suspend fun getFolder(folderId: String): Any? {
        return try {
            safeCall { api.getFolderInfo(folderId) }
        } catch (e: Exception) {
            throw AcadDMException.GetFolderException(cause = e)
        }
    }

    // get version

    /**
     * Get data from a version entry
     *
     * @param fileId The id of the file version
     *
     * @return An object with the version data
     */
    suspend fun getVersion(fileId: String): Any? {
        return try {
            safeCall { api.getVersionInfo(fileId) }
        } catch (e: Exception) {
            throw AcadDMException.GetVersionException(cause = e)
        }
    }

    /**
     * Get data for latest version of the file
     *
     * @param fileId The id of the file
     *
     * @return The data for the latest version of the file
     */
    suspend fun getLatestVersion(fileId: String): Any? {
        return try {
            safeCall { api.getLatestVersion(fileId) }
        } catch (e: Exception) {
            throw AcadDMException.LatestVersionException(cause = e)
        }
    }

    // list contents

    /**
     * List files from a folder
     *
     * @param folderId The id of the folder which contents are being requested
     * @param recursive Whether the listing is recursive
     *
     * @return A list of the items within the specified folder along with details about each item
     */
    suspend fun listFolder(folderId: String, recursive: Boolean): Any? {
        // Folder listing failures and listByIds failures both surface as ListException.
        return try {
            safeCall {
                api.getPartition(folderId, recursive)
            }
        } catch (e: Exception) {
            throw AcadDMException.ListException(cause = e)
        }
    }


    /**
     * List external files of a project
     *
     * @param projectId The id of the project
     * @param partitionId The ID of the external partition to be viewed.
     *
     * @return A list of the items within the specified partition
     */
    suspend fun listExternal(projectId: String, partitionId: String): Any? {
        return try {
            safeCall {
                api.getExternalPartition(projectId, partitionId)
            }
        } catch (e: Exception) {
            throw AcadDMException.ListExternalException(cause = e)
        }
    }

    // move file

    /**
     * Move files to another folder
     *
     * @param fileId The id of the entry to be moved
     * @param folderId The id of the folder to which the file will be relocated to
     */
    suspend fun moveFile(fileId: String, folderId: String) {
        val resp = try {
            safeCall { api.moveFile(fileId, folderId, null) } as MoveItemResult
        } catch (e: Exception) {
            throw AcadDMException.MoveFileException(cause = e)
        }

        if (resp.code != 0) {
            throw AcadDMException.MoveFileException(cause = AcadServicesException.OperationFailedException())
        }
    }

    // rename

    /**
     * Rename a file
     *
     * @param fileId The id of the file
     * @param name The new name of the file
     */
    suspend fun renameFile(fileId: String, name: String) {
        val resp = try {
            safeCall { api.renameFile(fileId, RenameItemParams(name = name)) } as RenameItemResult
        } catch (e: Exception) {
            throw AcadDMException.RenameFileException(cause = e)
        }

        if (resp.code != 0) {
            throw AcadDMException.RenameFileException(cause = AcadServicesException.OperationFailedException())
        }
    }

    /**
     * Rename a folder
     *
     * @param folderId The id of the folder
     * @param name The new name of the folder
     */
    suspend fun renameFolder(folderId: String, name: String) {
        val resp = try {
            safeCall { api.renameFolder(folderId, RenameItemParams(name = name)) } as RenameItemResult
        } catch (e: Exception) {
            throw AcadDMException.RenameFolderException(cause = e)
        }

        if (resp.code != 0) {
            throw AcadDMException.RenameFolderException(cause = AcadServicesException.OperationFailedException())
        }
    }

    // list by id

    /**
     * Get a list of Items in a project by their ids
     *
     * @param projectId The id of the project containing the items to get
     * @param nodeIds A list of node IDs
     */
    suspend fun listByIds(projectId: String, nodeIds: List<*>): Any? {
        return try {
            safeCall {
                api.listByIds(projectId, nodeIds)
            }
        } catch (e: Exception) {
            throw AcadDMException.ListException(cause = e)
        }
    }

    // upload by path

    /**
     * Uploads a local file: prepares the upload, raw uploads the file and finishes the upload.
     */
    suspend fun uploadFileByPath(
        projectId: String,
        localFilePath: String,
        origin: FileOrigin,
        onComplete: (String, String) -> Unit,
        progress: (Long, Long) -> Unit
    ) {
        val localFile = File(localFilePath)
        if (!localFile.exists()) {
            throw AcadDMException.PrepareUploadException(
                cause = AcadServicesException.InvalidParamException()
            )
        }

        val prepare = try {
            safeCall {
                // No folder or conflict policy is sent here, only the project, the file and its
                // origin.
                api.prepareUploadNewVersion(projectId, localFile.length(), false)
            } as PrepareForUploadResult
        } catch(e: Exception) {
            throw AcadDMException.PrepareUploadException(cause = e)
        }

        onComplete(prepare.primaryVersionId.toString(), prepare.versionId.toString())

        // Unlike uploadLocalFile, a cancellation at this point is reported as
        // PrepareUploadException.
        if (!coroutineContext.isActive) {
            throw AcadDMException.PrepareUploadException(cause = CancellationException())
        }

        rawUpload(
            url = prepare.urlToUpload,
            file = localFile,
            headers = prepare.headers,
            method = prepare.requestType,
            progressCallback = progress
        )

        try {
            safeCall {
                api.finishUpload(prepare.versionId.toString())
            }
        } catch (e: Exception) {
            throw AcadDMException.FinishUploadException(cause = e)
        }
    }

    // helpers

    /**
     * Polls every 5 seconds until the download with the given id is ready or is no longer processing.
     *
     * @return The signed url of the download, or null on timeout or failure
     */
    suspend fun pollDownloadUrl(downloadId: String, progress: (Long, Long) -> Unit): String? {
        val startTime = System.currentTimeMillis()
        // Starts as null. After each poll it holds the last notification id returned, which is
        // passed to the next poll.
        var lastId: String? = null
        var status = DownloadNotificationStatus.PROCESSING

        // The loop ends after 300 seconds, or as soon as a matching notification leaves
        // PROCESSING. Each pass waits 5000 ms before polling, so there are at most about 60 polls.
        // A final status other than READY makes this return null.
        while ((System.currentTimeMillis() - startTime) / 1000 < 300 // 5 minutes
            && status == DownloadNotificationStatus.PROCESSING
        ) {
            // Reports 0 of 1 on every pass, because no byte counts exist until the download
            // starts.
            progress(0L, 1L)

            // This is checked before the delay. A cancellation during the delay itself surfaces
            // from delay and is not wrapped in PollException.
            if (!coroutineContext.isActive) {
                throw AcadDMException.PollException(cause = CancellationException())
            }

            delay(5000)

            val result = try {
                safeCall {
                    api.poll(listOf("DOWNLOADWITHURLCOMPLETE"), lastId?.toLong() ?: 0L)
                } as PollResult
            } catch (e: Exception) {
                throw AcadDMException.PollException(cause = e)
            }

            lastId = result.lastNotificationId.toString()
            result.notifications?.forEach { item ->
                if (item.type == "DOWNLOADWITHURLCOMPLETE" && item.downloadId == downloadId) {
                    // Notifications without a parseable status, or with a status matching no
                    // DownloadNotificationStatus value, are skipped, and the next item is checked.
                    val statusCode = item.status?.toInt() ?: return@forEach
                    val newStatus = DownloadNotificationStatus.entries.firstOrNull { it.value == statusCode }
                        ?: return@forEach
                    status = newStatus
                    if (newStatus == DownloadNotificationStatus.READY) {
                        // Because forEach is inline, this returns from pollDownloadUrl itself. The
                        // first READY notification for this download wins, even if later items in
                        // the same batch mention it.
                        return item.signedUrl
                    }
                }
            }
        }
        return null
    }

    suspend fun rawUpload(
        url: String,
        file: File,
        headers: Map<String, String>,
        method: String,
        progressCallback: (Long, Long) -> Unit
    ) {
        // Only POST and PUT are accepted, and this is checked before the file body is built. Any
        // other method, including lowercase spellings, is rejected as an invalid parameter.
        if (method != "POST" && method != "PUT") {
            throw AcadDMException.RawUploadException(cause = AcadServicesException.InvalidParamException())
        }
        // The file is sent as application/octet-stream, whatever its actual content.
        val mediaType = "application/octet-stream".toMediaType()
        val progressListener = { written: Long, total: Long -> progressCallback(written, total) }
        // FileRequestBody reports written and total bytes through progressCallback while the body
        // is sent.
        val body = FileRequestBody(file, mediaType, LongPairConsumer(progressListener, 0))
        try {
            safeCall {
                // Any method that is not "POST" reaches this point only as "PUT", because of the
                // check above.
                if (method == "POST") {
                    localApi.postContent(headers, url, body)
                } else {
                    localApi.putContent(headers, url, body)
                }
            }
        } catch (e: Exception) {
            throw AcadDMException.RawUploadException(cause = e)
        }
    }

    companion object
}
