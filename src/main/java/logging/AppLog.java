package logging;

import android.util.Log;

import timber.log.Timber;

/** Leveled log of the device-connection code: each message goes to Timber at its level. */
public final class AppLog {

    private AppLog() {
    }

    public static void log(int level, String message) {
        Timber.log(priority(level), message);
    }

    public static void log(int level, Throwable t, String message) {
        Timber.log(priority(level), t, message);
    }

    public static void d(int level, String message) {
        log(level, message);
    }

    public static void warning(String tag, String message) {
        Timber.tag(tag).w(message);
    }

    public static void error(String tag, String message) {
        Timber.tag(tag).e(message);
    }

    /** Levels outside Android's range are kept at its nearest end. */
    private static int priority(int level) {
        return Math.max(Log.VERBOSE, Math.min(Log.ASSERT, level));
    }
}
