package com.evrinex.sdk.controller.RestClient;

import com.evrinex.autocad.services.common.Environment;
import com.evrinex.sdk.model.responses.LoginResponse;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.converter.JacksonConverter;
import retrofit.http.GET;
import retrofit.http.Path;

/**
 * The SDK's client of the web sign-in service, at the services' address (the "acad.endpoint"
 * setting): the older sign-in page hands its access-token address here for the signed-in user.
 */
public final class ClientHolder {

    /** The web sign-in: the page's access-token path and query give the user and its session. */
    public interface WebLoginApi {
        @GET("/{path}")
        void webLogin(@Path(value = "path", encode = false) String pathAndQuery, Callback<LoginResponse> callback);
    }

    private static WebLoginApi service;

    private ClientHolder() {
    }

    public static synchronized WebLoginApi getService() {
        if (service == null) {
            final ObjectMapper mapper = new ObjectMapper();
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            service = new RestAdapter.Builder()
                    .setEndpoint(Environment.PRODUCTION.getAcadEndpoint())
                    .setConverter(new JacksonConverter(mapper))
                    .build()
                    .create(WebLoginApi.class);
        }
        return service;
    }
}
