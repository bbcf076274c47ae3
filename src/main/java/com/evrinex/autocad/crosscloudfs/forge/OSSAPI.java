/*
 * Retrofit declarations for the object storage service: signed S3 upload and download URLs are
 * requested with bucket and object keys, and the nested raw interface sends bytes straight to a
 * full URL. completeUpload posts a JSON body with a fixed Content-Type header.
 */
package com.evrinex.autocad.crosscloudfs.forge;

import androidx.annotation.Keep;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

@Keep
public interface OSSAPI {
  @Headers({
    "Content-Type: application/json",
  })
  @POST("oss/v2/buckets/{bucketKey}/objects/{objectKey}/signeds3upload")
  Object completeUpload(@Path("bucketKey") String bucketKey,
                        @Path("objectKey") String objectKey,
                        @Body OSSTypes.CompleteUploadBody data,
                        Continuation<? super OSSTypes.CompleteUploadResult> continuation);

  @GET("oss/v2/buckets/{bucketKey}/objects/{objectKey}/signeds3upload")
  Object getUploadUrl(@Path("bucketKey") String bucketKey,
                      @Path("objectKey") String objectKey,
                      Continuation<? super OSSTypes.SignedUploadUrl> continuation);

  @GET("oss/v2/buckets/{bucketKey}/objects/{objectKey}/signeds3download")
  Object getDownloadUrl(@Path("bucketKey") String bucketKey,
                        @Path("objectKey") String objectKey,
                        Continuation<? super OSSTypes.SignedDownloadUrl> continuation);
  interface OSSRawAPI {
    /**
     * The response body is discarded, since the result type is Unit.
     */
    @PUT
    Object upload(@Url String uploadUrl,
                  @Body RequestBody requestBody,
                  Continuation<? super Unit> continuation);

    @Streaming
    @GET
    Object download(@HeaderMap Map<String, String> headerSpecifications,
                    @Url String downloadUrl,
                    Continuation<? super ResponseBody> continuation);
  }
}
