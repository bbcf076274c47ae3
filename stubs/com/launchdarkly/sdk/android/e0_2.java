// Stand-in for LaunchDarkly Android's LDUtil under a short name (the Android client SDK is not in
// Maven Central): a is logExceptionAtErrorLevel / logExceptionAtWarnLevel, logging the formatted
// message followed by the exception.
package com.launchdarkly.sdk.android;

public final class e0_2 {
    private e0_2() {
    }

    public static void a(qh.e_2 logger, Throwable exception, boolean error, String format, Object... arguments) {
        ((sl.a_2) logger.e).d(error ? 4 : 3, sl.a_2.format(format, arguments) + " - " + exception);
    }
}
