// Stand-in for LaunchDarkly Android's data source update callback under a short name (the Android
// client SDK is not in Maven Central): told when a poll finished.
package com.launchdarkly.sdk.android;

public interface p_2 {
    void onPollFinished();
}
