// Stand-in for LaunchDarkly Android's LDFailure (the Android client SDK is not in Maven Central):
// an exception naming the kind of failure.
package com.launchdarkly.sdk.android;

public class LDFailure extends LaunchDarklyException {
    private final c0_2 failureType;

    public LDFailure(String message, Throwable cause, c0_2 failureType) {
        super(message, cause);
        this.failureType = failureType;
    }

    public LDFailure(String message, c0_2 failureType) {
        this(message, null, failureType);
    }

    public c0_2 getFailureType() {
        return this.failureType;
    }
}
