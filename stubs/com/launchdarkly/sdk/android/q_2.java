// Stand-in for LaunchDarkly Android's Callback under a short name (onSuccess, a is onError).
package com.launchdarkly.sdk.android;

public interface q_2 {
    void onSuccess(Object result);

    /** onError */
    void a(Throwable error);
}
