// Stand-in for LaunchDarkly Android's HttpFeatureFlagFetcher under a short name: n is its logger,
// k the OkHttp client whose cache it reports on.
package com.launchdarkly.sdk.android;

import okhttp3.OkHttpClient;

public final class v_2 {
    /** the OkHttp client the flags are fetched with */
    public final OkHttpClient k;
    /** logger */
    public final qh.e_2 n;

    public v_2(OkHttpClient client, qh.e_2 logger) {
        this.k = client;
        this.n = logger;
    }
}
