/*
 * Declares Retrofit endpoints under /main/wsResources for listing, searching, creating, copying,
 * moving, renaming and deleting files and folders, for polling notifications, and for preparing
 * and finishing uploads and downloads. Each method is a compiled Kotlin suspend function: it takes
 * a Continuation and returns Object, and Retrofit resumes the continuation with the response body
 * parsed into the named data class. Paths resolve against the Retrofit base URL, while the nested
 * ContentTransferApi takes each URL whole. Keep marks the interface so that code shrinking
 * preserves the methods Retrofit reads by reflection.
 */
package com.evrinex.autocad.services.dm.internal;

import androidx.annotation.Keep;

import kotlin.Unit;

import com.evrinex.autocad.services.dm.internal.data.CopyItemParams;
import com.evrinex.autocad.services.dm.internal.data.CopyItemResult;
import com.evrinex.autocad.services.dm.internal.data.CreateFolderResult;
import com.evrinex.autocad.services.dm.internal.data.DeleteItemResult;
import com.evrinex.autocad.services.dm.internal.data.FileSystemEntries;
import com.evrinex.autocad.services.dm.internal.data.FileSystemEntry;
import com.evrinex.autocad.services.dm.internal.data.MoveItemResult;
import com.evrinex.autocad.services.dm.internal.data.PollResult;
import com.evrinex.autocad.services.dm.internal.data.PrepareForDownloadResult;
import com.evrinex.autocad.services.dm.internal.data.PrepareForUploadResult;
import com.evrinex.autocad.services.dm.internal.data.RenameItemParams;
import com.evrinex.autocad.services.dm.internal.data.RenameItemResult;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.List;
import java.util.Map;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

@Keep
public interface DataManagementApi {
    interface ContentTransferApi {
        @GET
        @Streaming
        Object download(@Url String url, Continuation<? super ResponseBody> continuation);

        /**
         * Completes with Unit, so only success or failure comes back, and a non-2xx status
         * surfaces as an HttpException from the suspended call.
         */
        @PUT
        Object putContent(
                @HeaderMap Map<String, String> headers,
                @Url String url,
                @Body RequestBody content,
                Continuation<? super Unit> continuation
        );

        @POST
        Object postContent(
                @HeaderMap Map<String, String> headers,
                @Url String url,
                @Body RequestBody content,
                Continuation<? super Unit> continuation
        );
    }

    /**
     * Each element of events becomes its own event query parameter, so [a, b] sends
     * event=a&event=b, and position is sent as lastNotificationId.
     */
    @GET("/main/wsResources/poll")
    Object poll(
            @Query("event") List<String> events,
            @Query("lastNotificationId") long position,
            Continuation<? super PollResult> continuation
    );

    /**
     * The fixed query string in the path is merged with internalOnly, so id 42 gives
     * .../folders/v3/42/partition?idType=WSId&limit=-1&includeUploadState=true&internalOnly=false.
     */
    @GET("/main/wsResources/folders/v3/{id}/partition?idType=WSId&limit=-1&includeUploadState=true")
    Object getPartition(
            @Path("id") String id,
            @Query("internalOnly") boolean internalOnly,
            Continuation<? super FileSystemEntries> continuation
    );

    /**
     * External folders are addressed by hostId in the path plus a path query value rather than by
     * a folder id, which matches how toEntry builds external ids from hostId and path.
     */
    @GET("/main/wsResources/folders/v2/external/{hostId}/partition?limit=-1")
    Object getExternalPartition(
            @Path("hostId") String hostId,
            @Query("path") String path,
            Continuation<? super FileSystemEntries> continuation
    );

    @PUT("/main/wsResources/folders/create?parentFolderIdType=WSId")
    Object createFolder(
            @Query("newFolderName") String newFolderName,
            @Query("parentFolderId") String parentFolderId,
            Continuation<? super CreateFolderResult> continuation
    );

    /**
     * Destination details travel in the CopyItemParams body, whereas moveFile below takes its
     * target folder and new name as query parameters.
     */
    @POST("/main/wsResources/files/v2/{id}/copy")
    Object copyFile(
            @Path("id") String fromFileId,
            @Body CopyItemParams copyParams,
            Continuation<? super CopyItemResult> continuation
    );

    /**
     * renameTo lets one call both move and rename, and Retrofit leaves out any query parameter
     * whose value is null.
     */
    @POST("/main/wsResources/files/{id}/move?idType=WSId&srcIdType=WSId")
    Object moveFile(
            @Path("id") String fileId,
            @Query("toFolderId") String folderId,
            @Query("renameTo") String newFileName,
            Continuation<? super MoveItemResult> continuation
    );

    @POST("/main/wsResources/files/v2/{id}/rename")
    Object renameFile(
            @Path("id") String id,
            @Body RenameItemParams renameParams,
            Continuation<? super RenameItemResult> continuation
    );

    @POST("/main/wsResources/folders/v2/{id}/rename")
    Object renameFolder(
            @Path("id") String id,
            @Body RenameItemParams renameParams,
            Continuation<? super RenameItemResult> continuation
    );

    @GET("/main/wsResources/files/{id}/getSpecificVersion?idType=WSId")
    Object getVersionInfo(@Path("id") String id, Continuation<? super FileSystemEntry> continuation);

    @GET("/main/wsResources/files/v3/{id}")
    Object getFileInfo(@Path("id") String id, Continuation<? super FileSystemEntry> continuation);

    @GET("/main/wsResources/folders/v1/{id}/info?withShares=true")
    Object getFolderInfo(@Path("id") String id, Continuation<? super FileSystemEntry> continuation);

    /**
     * Each extension becomes a separate extension query parameter, and Retrofit URL-encodes the
     * search term.
     */
    @GET("/main/wsResources/folders/search?limit=-1")
    Object search(
            @Query("searchTerm") String searchTerm,
            @Query("extension") List<String> extensions,
            Continuation<? super FileSystemEntries> continuation
    );

    /**
     * Folders and files use separate delete endpoints, so the caller must know the item's kind
     * before deleting it.
     */
    @DELETE("/main/wsResources/folders/{id}?idType=WSId")
    Object deleteFolder(@Path("id") String id, Continuation<? super DeleteItemResult> continuation);

    @DELETE("/main/wsResources/files/{id}?idType=WSId")
    Object deleteFile(@Path("id") String id, Continuation<? super DeleteItemResult> continuation);

    /**
     * Asks for an upload of a new version of an existing file, keyed by baseVersionId. fileSize is
     * a long, so sizes beyond 2 GB fit.
     */
    @GET(
        "/main/wsResources/fabric/file/prepareUploadNewVersion" +
                ""
    )
    Object prepareUploadNewVersion(
            @Query("baseVersionId") String baseVersionId,
            @Query("fileSize") long fileSize,
            @Query("forceOverwrite") boolean forceOverwrite,
            Continuation<? super PrepareForUploadResult> continuation
    );

    /**
     * Counterpart for a drawing that does not exist yet: it names the target folder and the file
     * name instead of a base version.
     */
    @GET(
        "/main/wsResources/fabric/file/prepareUploadNewDrawing" +
                ""
    )
    Object prepareUploadNewDrawing(
            @Query("folderId") String folderId,
            @Query("fileName") String fileName,
            @Query("fileSize") long fileSize,
            @Query("forceOverwrite") boolean forceOverwrite,
            @Query("creationType") String creationType,
            @Query("errorOnIllegalChar") boolean errorOnIllegalChar,
            Continuation<? super PrepareForUploadResult> continuation
    );

    /**
     * Returns Response<Unit> rather than a body type, so a non-2xx status does not throw and the
     * caller must check isSuccessful itself.
     */
    @POST("/main/wsResources/fabric/file/{id}/finishUpload")
    Object finishUpload(@Path("id") String id, Continuation<? super Response<Unit>> continuation);

    /**
     * dwgVersion is a raw int, so the type system does not restrict which codes can be sent.
     */
    @GET("/main/wsResources/fabric/file/v2/{id}/prepareForDownload")
    Object prepareForDownload(
            @Path("id") String id,
            @Query("isRawDownload") boolean isRawDownload,
            @Query("format") String format,
            @Query("dwgVersion") int dwgVersion,
            Continuation<? super PrepareForDownloadResult> continuation
    );

    @GET("/main/wsResources/fabric/file/{id}/latestVersion?latestDownloadable=true")
    Object getLatestVersion(@Path("id") String fileId, Continuation<? super FileSystemEntry> continuation);

    /**
     * The node ids go in the body as a JSON array; the project is addressed in the path.
     */
    @POST("/main/wsResources/folders/{id}/listByIds?idType=WSId")
    Object listByIds(
            @Path("id") String projectId,
            @Body List nodeIds,
            Continuation<? super FileSystemEntries> continuation
    );
}
