// Stand-in for LaunchDarkly Android's subsystems.Callback (the Android client SDK is not in Maven
// Central): the outcome of an asynchronous SDK operation.
package com.launchdarkly.sdk.android.subsystems;

public interface Callback<T> {
    void onSuccess(T result);

    void onError(Throwable error);
}
