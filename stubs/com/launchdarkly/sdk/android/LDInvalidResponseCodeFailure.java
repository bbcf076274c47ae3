// Stand-in for LaunchDarkly Android's LDInvalidResponseCodeFailure (the Android client SDK is not
// in Maven Central): a failure for an unexpected HTTP response code, saying whether a retry may help.
package com.launchdarkly.sdk.android;

public class LDInvalidResponseCodeFailure extends LDFailure {
    private final int responseCode;
    private final boolean retryable;

    public LDInvalidResponseCodeFailure(String message, int responseCode, boolean retryable) {
        super(message, c0_2.UNEXPECTED_RESPONSE_CODE);
        this.responseCode = responseCode;
        this.retryable = retryable;
    }

    public int getResponseCode() {
        return this.responseCode;
    }

    public boolean isRetryable() {
        return this.retryable;
    }
}
