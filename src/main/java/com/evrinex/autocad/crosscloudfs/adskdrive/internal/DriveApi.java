/*
 * Declares the Retrofit service for the drive REST API as suspend functions. Each top-level method
 * takes a trailing Continuation and resolves to a DriveData envelope around one DriveObject or a
 * list of them. Every top-level path except getDriveInfo is scoped to a collection id. The two
 * nested interfaces take full URLs instead, one streaming a download and one sending a raw upload
 * body.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive.internal;

import androidx.annotation.Keep;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

@Keep
public interface DriveApi {

    /**
     * The request info is wrapped in DriveObject and DriveData before sending, and the reply
     * carries the new folder as an item.
     */
    @POST("/driveapi/v1/collections/{collectionId}/folders/{parentFolderId}")
    Object createFolder(@Path("collectionId") String collectionId,
                        @Path("parentFolderId") String parentId,
                        @retrofit2.http.Body DriveData<DriveObject<FolderCreateRequestInfo>> info,
                        Continuation<? super DriveData<DriveObject<ItemInfo>>> continuation);

    /**
     * Retrofit sends an array query as repeated parameters, so ids {a,b} become
     * itemIds=a&itemIds=b; the reply holds a list of job objects.
     */
    @retrofit2.http.DELETE("/driveapi/v1/collections/{collectionId}/items")
    Object deleteItems(@Path("collectionId") String collectionId,
                       @Query("itemIds") String[] ids,
                       Continuation<? super DriveData<List<DriveObject<JobInfo>>>> continuation);

    /**
     * Uses the v2 path, unlike the v1 reads, and replies with a FileDownload object.
     */
    @GET("/driveapi/v2/collections/{collectionId}/files/{fileId}/download:signed")
    Object getDownloadFileUrl(@Path("collectionId") String collectionId,
                              @Path("fileId") String fileId,
                              Continuation<? super DriveData<DriveObject<FileDownload>>> continuation);

    /**
     * The only call with no collection in its path.
     */
    @GET("/driveapi/v1")
    Object getDriveInfo(Continuation<? super DriveData<DriveObject<DriveInfo>>> continuation);

    /**
     * Retrofit leaves out a query parameter whose value is null, so null limit or offset sends no
     * paging value at all.
     */
    @GET("/driveapi/v1/collections/{collectionId}/folders/{folderId}")
    Object getFolderItems(@Path("collectionId") String collectionId,
                          @Path("folderId") String id,
                          @Query("limit") Integer limit,
                          @Query("offset") Integer offset,
                          Continuation<? super DriveData<List<DriveObject<ItemInfo>>>> continuation);

    /**
     * Fetches several items in one request through repeated itemIds parameters.
     */
    @GET("/driveapi/v1/collections/{collectionId}/items")
    Object getItems(@Path("collectionId") String collectionId,
                    @Query("itemIds") String[] ids,
                    Continuation<? super DriveData<List<DriveObject<ItemInfo>>>> continuation);

    /**
     * Job ids go out as repeated jobIds parameters, one JobDetails entry per job in the reply.
     */
    @GET("/driveapi/v1/collections/{collectionId}/jobs")
    Object getJobInfo(@Path("collectionId") String collectionId,
                      @Query("jobIds") String[] ids,
                      Continuation<? super DriveData<List<DriveObject<JobDetails>>>> continuation);

    /**
     * Replaces the item's fields given in the body and replies with the updated item.
     */
    @PUT("/driveapi/v1/collections/{collectionId}/items/{itemId}")
    Object updateItem(@Path("collectionId") String collectionId,
                      @Path("itemId") String itemId,
                      @retrofit2.http.Body DriveData<DriveObject<ItemUpdateRequestInfo>> info,
                      Continuation<? super DriveData<DriveObject<ItemInfo>>> continuation);

    /**
     * Begins a v2 upload; the reply is a FileUploadInfoV2 object, not an item.
     */
    @POST("/driveapi/v2/collections/{collectionId}/files/upload:start")
    Object uploadFileStart(@Path("collectionId") String collectionId,
                           @retrofit2.http.Body DriveData<DriveObject<FileUploadStartV2RequestInfo>> info,
                           Continuation<? super DriveData<DriveObject<FileUploadInfoV2>>> continuation);

    /**
     * Takes the storage id in its path and replies with the resulting item.
     */
    @POST("/driveapi/v2/collections/{collectionId}/files/{storageId}/upload:complete")
    Object uploadFileComplete(@Path("collectionId") String collectionId,
                              @Path("storageId") String storageId,
                              @retrofit2.http.Body DriveData<DriveObject<FileUploadCompleteV2RequestInfo>> info,
                              Continuation<? super DriveData<DriveObject<ItemInfo>>> continuation);

    /**
     * Copy and move are collection-level calls whose body names the files, and both reply with a
     * list of items.
     */
    @POST("/driveapi/v1/collections/{collectionId}/files/copy")
    Object copyFile(@Path("collectionId") String collectionId,
                    @retrofit2.http.Body DriveData<DriveObject<FileCopyRequestInfo>> info,
                    Continuation<? super DriveData<List<DriveObject<ItemInfo>>>> continuation);

    @POST("/driveapi/v1/collections/{collectionId}/files/move")
    Object moveFile(@Path("collectionId") String collectionId,
                    @retrofit2.http.Body DriveData<DriveObject<FileMoveRequestInfo>> info,
                    Continuation<? super DriveData<List<DriveObject<ItemInfo>>>> continuation);

    /**
     * Uses the same optional limit and offset paging as getFolderItems.
     */
    @GET("/driveapi/v1/collections/{collectionId}/search")
    Object search(@Path("collectionId") String collectionId,
                  @Query("searchTerm") String searchTerm,
                  @Query("limit") Integer limit,
                  @Query("offset") Integer offset,
                  Continuation<? super DriveData<List<DriveObject<ItemInfo>>>> continuation);

    interface DownloadApi {
        @GET
        @Headers("Accept-Encoding: identity")
        @Streaming
        Object download(@Url String url, Continuation<? super ResponseBody> continuation);
    }

    /**
     * Sends the body with PUT to a full URL; the Unit result means no reply body is parsed.
     */
    interface UploadApi {
        @PUT
        Object upload(@Url String url, @retrofit2.http.Body RequestBody body, Continuation<? super Unit> continuation);
    }

}
