package com.evrinex.sdk.controller.RestClient;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Path;
import retrofit.mime.TypedFile;

public interface HockeyApi {

    @Multipart
    @POST("/api/2/apps/{APP_ID}/crashes/upload")
    void uploadNativeCrash(
            @Path("APP_ID") String APP_ID, // The HockeyApp app ID.
            @Part("log") TypedFile crash_log, // Crash log, sent as HTTP multipart form data.
            @Part("description") TypedFile crashReport_desc, // Description of the crash report, sent as HTTP multipart form data.

            @Part("attachment0") TypedFile attachment, // Attachment to this crash report, sent as HTTP multipart form data.

            @Part("userID") String userID, // User ID associated with the crash report.
            @Part("contact") String contact, // Where the user can be contacted about the crash.
            Callback<Response> response
    );
}
