/*
 * Declares the storage service calls for upload staging, file upload and the recent-files list.
 * Each is a Kotlin suspend function seen from Java: it takes a Continuation and returns either the
 * result or a suspension marker.
 */
package com.evrinex.autocad.services.storage.internal;

import androidx.annotation.Keep;

import kotlin.Unit;

import com.evrinex.autocad.services.storage.data.PreSignedUrlForUploadRequest;
import com.evrinex.autocad.services.storage.data.PreSignedUrlForUploadResult;
import com.evrinex.autocad.services.storage.data.RecentFileRequest;
import com.evrinex.autocad.services.storage.data.RecentFilesListResult;

import kotlin.coroutines.Continuation;

import java.util.List;

import retrofit2.Response;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import retrofit2.http.POST;

@Keep
public interface StorageApi {

    @POST("/storage/v1/stagefiles/plot")
    Object getPreSignedUrlForUpload(@Query("count") Integer count, @Body PreSignedUrlForUploadRequest body, Continuation<? super List<PreSignedUrlForUploadResult>> continuation);

    @POST
    Object upload(@Url String fileUrl, @Body RequestBody body, Continuation<? super Response<Unit>> continuation);

    @GET("/storage/v2/recent")
    Object getRecentFilesList(@Query("count") Integer count, Continuation<? super RecentFilesListResult> continuation);

    @POST("/storage/v2/fileaccess")
    Object addRecentFile(@Body RecentFileRequest body, Continuation<? super RecentFilesListResult> continuation);

    /**
     * Same endpoint as addRecentFile, but the body is serialized as an array, so several entries
     * go in one request.
     */
    @POST("/storage/v2/fileaccess")
    Object addRecentFilesList(@Body RecentFileRequest[] body, Continuation<? super RecentFilesListResult> continuation);

    @DELETE("storage/v2/recent/{file_id}")
    Object deleteRecentFile(@Path("file_id") String fileId, Continuation<? super Response<Unit>> continuation);
}
