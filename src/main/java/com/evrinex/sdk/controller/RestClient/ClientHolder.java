package com.evrinex.sdk.controller.RestClient;

import com.evrinex.sdk.model.responses.LoginResponse;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;

/**
 * The SDK's client of the web sign-in service, at the services' address (the "acad.endpoint"
 * setting): the older sign-in page hands its access-token address here for the signed-in user.
 */
public final class ClientHolder {

    interface WebLoginApi {
        @GET("/{path}")
        void webLogin(@Path(value = "path", encode = false) String pathAndQuery, Callback<LoginResponse> callback);
    }

    /** The web sign-in: the page's access-token path and query give the user and its session. */
    public static final class WebLoginService {
        private final WebLoginApi api;

        WebLoginService(WebLoginApi api) {
            this.api = api;
        }

        /** The path comes with its leading slash, which the request's path already has. */
        public void webLogin(String pathAndQuery, Callback<LoginResponse> callback) {
            api.webLogin(pathAndQuery.startsWith("/") ? pathAndQuery.substring(1) : pathAndQuery, callback);
        }
    }

    private static WebLoginService service;

    private ClientHolder() {
    }

    public static synchronized WebLoginService getService() {
        if (service == null) {
            service = new WebLoginService(RestApiClient.acadAdapter().build().create(WebLoginApi.class));
        }
        return service;
    }
}
