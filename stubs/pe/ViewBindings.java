// Stand-in for Mixpanel's log under the short name MixpanelAgent uses, handing on to android.util.Log.
package pe;

import android.util.Log;

public final class ViewBindings {
    /** Lowest level written (android.util.Log's levels). */
    public static int d = Log.WARN;

    private ViewBindings() {
    }

    public static void s(String tag, String message) {
        if (d <= Log.WARN) {
            Log.w(tag, message);
        }
    }

    public static void t(String tag, String message, Throwable error) {
        if (d <= Log.ERROR) {
            Log.e(tag, message, error);
        }
    }

    public static void b0(String tag, String message) {
        if (d <= Log.ERROR) {
            Log.e(tag, message);
        }
    }
}
