// Stand-in for LaunchDarkly Android's streaming data source under a short name (the Android client
// SDK is not in Maven Central): a the open event stream, h whether it runs, l its log.
package com.launchdarkly.sdk.android;

public class i0_2 {
    public rl.h_2 a;
    public boolean h;
    public final Log l = new Log();

    /** The stream's log: u writes an info line. */
    public static final class Log {
        public void u(String message) {
            android.util.Log.i("LDClient", message);
        }
    }
}
