package com.evrinex.sdk.controller.RestClient;

import retrofit.RestAdapter;

/**
 * The SDK's client of the crash-report service (HockeyApp's upload API), at the
 * "hockey.endpoint" setting.
 */
public final class RestClientManager {
    public static final String ENDPOINT = "hockey.endpoint";

    private static HockeyApi api;

    private RestClientManager() {
    }

    public static synchronized HockeyApi getApi() {
        if (api == null) {
            api = new RestAdapter.Builder()
                    .setEndpoint(System.getProperty(ENDPOINT, "https://rink.hockeyapp.net"))
                    .build()
                    .create(HockeyApi.class);
        }
        return api;
    }
}
