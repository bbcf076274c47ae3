/*
 * Retrofit interface with one asynchronous POST that sends a version id and compression type as
 * query parameters and passes the raw Response to a callback.
 */
package com.evrinex.sdk.controller.RestClient;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.POST;
import retrofit.http.Query;

public interface CompressorApi
{
    @POST("/main/wsResources/files/upload")
    public void compressFile(@Query("versionId") int versionId, @Query("compressionType") int compressionType, Callback<Response> cb);
}
