// Stand-in for LaunchDarkly Android's LDFailure.FailureType under a short name (the Android client
// SDK is not in Maven Central): what kind of failure an LDFailure reports.
package com.launchdarkly.sdk.android;

public enum c0_2 {
    INVALID_RESPONSE_BODY,
    NETWORK_FAILURE,
    UNEXPECTED_RESPONSE_CODE,
    UNKNOWN_ERROR
}
