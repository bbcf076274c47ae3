// Stand-in for LaunchDarkly Android's FeatureFlagChangeListener (the Android client SDK is not in
// Maven Central): told the key of a flag whose value changed.
package com.launchdarkly.sdk.android;

public interface FeatureFlagChangeListener {
    void onFeatureFlagChange(String flagKey);
}
