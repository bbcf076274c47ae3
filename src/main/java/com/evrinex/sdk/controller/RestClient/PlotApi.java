/*
 * Retrofit interface with one asynchronous POST that sends an ExportEntity as the JSON request
 * body and delivers the parsed ExportResponse to a callback.
 */
package com.evrinex.sdk.controller.RestClient;

import com.evrinex.sdk.model.entities.ExportEntity;
import com.evrinex.sdk.model.responses.ExportResponse;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.POST;

public interface PlotApi
{

    @POST("/main/wsResources/files/plotAndSendToMail")
    public void exportDrawing(@Body ExportEntity dto, Callback<ExportResponse> cb);
}
