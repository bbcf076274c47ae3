/*
 * Declares the Retrofit endpoints of the data-management service for listing, transfer setup,
 * version and item info, search, folder and file changes, and polling. Retrofit generates the
 * implementation. Each suspend method sends one request and returns the converted body, or throws
 * on a non-2xx reply. finishUpload is the exception: it hands back the raw Response. The nested
 * RawTransferApi moves file bytes to or from any URL the caller passes, and it must be created as
 * a service of its own.
 */
package com.evrinex.autocad.crosscloudfs.acaddm.services.dm.internal

import androidx.annotation.Keep

import com.evrinex.autocad.crosscloudfs.acaddm.services.dm.internal.data.CopyItemParams
import com.evrinex.autocad.crosscloudfs.acaddm.services.dm.internal.data.CopyItemResult
import com.evrinex.autocad.crosscloudfs.acaddm.services.dm.internal.data.CreateFolderResult
import com.evrinex.autocad.crosscloudfs.acaddm.services.dm.internal.data.DeleteItemResult
import com.evrinex.autocad.crosscloudfs.acaddm.services.dm.internal.data.FileSystemEntries
import com.evrinex.autocad.crosscloudfs.acaddm.services.dm.internal.data.FileSystemEntry
import com.evrinex.autocad.crosscloudfs.acaddm.services.dm.internal.data.MoveItemResult
import com.evrinex.autocad.crosscloudfs.acaddm.services.dm.internal.data.PollResult
import com.evrinex.autocad.crosscloudfs.acaddm.services.dm.internal.data.PrepareForDownloadResult
import com.evrinex.autocad.crosscloudfs.acaddm.services.dm.internal.data.PrepareForUploadResult
import com.evrinex.autocad.crosscloudfs.acaddm.services.dm.internal.data.RenameItemParams
import com.evrinex.autocad.crosscloudfs.acaddm.services.dm.internal.data.RenameItemResult

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Service interface for the Data Management API
 */
@Keep
@Suppress("UndocumentedPublicClass", "UndocumentedPublicFunction")
internal interface DataManagementApi {
    @GET("/main/wsResources/folders/v3/{id}/partition?idType=WSId&limit=-1&includeUploadState=true")
    suspend fun getPartition(
        @Path("id") partitionId: String,
        @Query("internalOnly") internalOnly: Boolean
    ): FileSystemEntries

    /**
     * The external path is sent as a query value, so its slashes are encoded and do not split the
     * URL. Only hostId goes into the path.
     */
    @GET("/main/wsResources/folders/v2/external/{hostId}/partition?limit=-1")
    suspend fun getExternalPartition(
        @Path("hostId") hostId: String,
        @Query("path") path: String
    ): FileSystemEntries

    /**
     * All three query values are non-null types, so every one of them is always sent.
     */
    @GET("/main/wsResources/fabric/file/v2/{id}/prepareForDownload")
    suspend fun prepareForDownload(
        @Path("id") wsId: String,
        @Query("isRawDownload") isRawDownload: Boolean,
        @Query("format") format: String,
        @Query("dwgVersion") dwgVersion: Int
    ): PrepareForDownloadResult

    @GET("/main/wsResources/fabric/file/prepareUploadNewDrawing")
    suspend fun prepareUploadNewDrawing(
        @Query("folderId") folderId: String,
        @Query("fileName") fileName: String,
        @Query("fileSize") fileSize: Long,
        @Query("forceOverwrite") forceOverwrite: Boolean,
        @Query("creationType") creationType: String
    ): PrepareForUploadResult

    /**
     * A new version is uploaded against an existing version ID rather than a folder, and needs no
     * file name.
     */
    @GET("/main/wsResources/fabric/file/prepareUploadNewVersion")
    suspend fun prepareUploadNewVersion(
        @Query("baseVersionId") baseVersionId: String,
        @Query("fileSize") fileSize: Long,
        @Query("forceOverwrite") forceOverwrite: Boolean
    ): PrepareForUploadResult

    /**
     * Since the return type is Response, non-2xx replies come back without an exception, and the
     * caller must check isSuccessful or code itself.
     */
    @POST("/main/wsResources/fabric/file/{id}/finishUpload")
    suspend fun finishUpload(
        @Path("id") uaContainerId: String
    ): Response<Unit>

    @GET("/main/wsResources/fabric/file/{id}/latestVersion?latestDownloadable=true")
    suspend fun getLatestVersion(@Path("id") wsId: String): FileSystemEntry

    @GET("/main/wsResources/files/{id}/getSpecificVersion?idType=WSId")
    suspend fun getVersionInfo(@Path("id") versionId: String): FileSystemEntry

    /**
     * A null fileType leaves out the extension parameter. A list repeats it once per element, as
     * extension=dwg&extension=dxf.
     */
    @GET("/main/wsResources/folders/search?limit=-1")
    suspend fun search(
        @Query("searchTerm") name: String,
        @Query("extension") fileType: List<String>?
    ): FileSystemEntries

    @PUT("/main/wsResources/folders/create?parentFolderIdType=WSId")
    suspend fun createFolder(
        @Query("newFolderName") folderName: String,
        @Query("parentFolderId") parentFolderId: String
    ): CreateFolderResult

    /**
     * Files and folders are deleted through different paths with the same shape, so the caller
     * must pick the method that fits the item type.
     */
    @DELETE("/main/wsResources/files/{id}?idType=WSId")
    suspend fun deleteFile(@Path("id") id: String): DeleteItemResult

    @DELETE("/main/wsResources/folders/{id}?idType=WSId")
    suspend fun deleteFolder(@Path("id") id: String): DeleteItemResult

    @POST("/main/wsResources/files/v2/{id}/copy")
    suspend fun copyFile(
        @Path("id") id: String,
        @Body body: CopyItemParams
    ): CopyItemResult

    /**
     * Target folder and new name both go out as required query values, so one call can move and
     * rename a file together.
     */
    @POST("/main/wsResources/files/{id}/move?idType=WSId&srcIdType=WSId")
    suspend fun moveFile(
        @Path("id") fileId: String,
        @Query("toFolderId") newParentFolderId: String,
        @Query("renameTo") newFileName: String
    ): MoveItemResult

    @POST("/main/wsResources/files/v2/{id}/rename")
    suspend fun renameFile(
        @Path("id") id: String,
        @Body body: RenameItemParams
    ): RenameItemResult

    @POST("/main/wsResources/folders/v2/{id}/rename")
    suspend fun renameFolder(
        @Path("id") id: String,
        @Body body: RenameItemParams
    ): RenameItemResult

    @GET("/main/wsResources/folders/v1/{id}/info?withShares=true")
    suspend fun getFolderInfo(@Path("id") id: String): FileSystemEntry

    @GET("/main/wsResources/files/v3/{id}")
    suspend fun getFileInfo(@Path("id") versionId: String): FileSystemEntry

    /**
     * Each event becomes a repeated event parameter. lastNotificationId is always sent.
     */
    @GET("/main/wsResources/poll")
    suspend fun poll(
        @Query("event") events: List<String>,
        @Query("lastNotificationId") notificationId: Long
    ): PollResult

    @Suppress("UndocumentedPublicClass")
    interface RawTransferApi {
        @Streaming
        @GET
        suspend fun download(@Url downloadUrl: String): ResponseBody

        @POST
        suspend fun uploadPost(
            @HeaderMap headers: Map<String, String>,
            @Url url: String,
            @Body file: RequestBody
        )

        @PUT
        suspend fun uploadPut(
            @HeaderMap headers: Map<String, String>,
            @Url url: String,
            @Body file: RequestBody
        )
    }
}
