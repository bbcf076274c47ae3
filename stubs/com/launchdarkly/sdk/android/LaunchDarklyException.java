// Stand-in for LaunchDarkly Android's LaunchDarklyException (the Android client SDK is not in
// Maven Central): the error the client reports when it cannot start or identify.
package com.launchdarkly.sdk.android;

public class LaunchDarklyException extends Exception {
    public LaunchDarklyException(String message) {
        super(message);
    }

    public LaunchDarklyException(String message, Throwable cause) {
        super(message, cause);
    }
}
