package com.evrinex.sdk.controller.RestClient;

import com.evrinex.autocad.services.common.Environment;
import com.evrinex.sdk.model.responses.LoginResponse;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import retrofit.Callback;
import retrofit.Endpoint;
import retrofit.RestAdapter;
import retrofit.converter.JacksonConverter;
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
            final ObjectMapper mapper = new ObjectMapper();
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            service = new WebLoginService(new RestAdapter.Builder()
                    // Read on every request, so the endpoint setting may change while the app runs.
                    .setEndpoint(new Endpoint() {
                        @Override
                        public String getUrl() {
                            return Environment.PRODUCTION.getAcadEndpoint();
                        }

                        @Override
                        public String getName() {
                            return "acad";
                        }
                    })
                    .setConverter(new JacksonConverter(mapper))
                    .build()
                    .create(WebLoginApi.class));
        }
        return service;
    }
}
