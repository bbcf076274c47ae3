// Stand-in for LaunchDarkly Android's polling step under a short name (the Android client SDK is not
// in Maven Central): there is no flag server here, so a poll fetches nothing and only tells the
// listener it finished.
package com.launchdarkly.sdk.android;

public final class r_2 {
    private r_2() {
    }

    public static void b(Object fetcher, Object context, Object updateSink, p_2 listener, Object logger) {
        if (listener != null) {
            listener.onPollFinished();
        }
    }
}
