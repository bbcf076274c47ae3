package app.analytics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Reports log calls to Crashlytics, so messages of every priority end up either in the crash log
 * or as a non-fatal.
 */
public final class CrashlyticsTree extends av.b_2 {
    public final FirebaseCrashlytics crashlytics;

    public CrashlyticsTree() {
        this.crashlytics = FirebaseCrashlytics.getInstance();
    }

    // Verbose, debug and info messages go to the crash log; anything else is recorded as a non-fatal exception.
    @Override
    public void f(int priority, String message, Throwable throwable) {
        if (priority == 2 || priority == 3 || priority == 4) {
            this.crashlytics.log(message);
        } else if (throwable == null) {
            // Without a throwable, the message is wrapped in a new Exception so it still records
            // as a non-fatal, with its stack trace starting here.
            this.crashlytics.recordException(new Exception(message));
        } else {
            this.crashlytics.recordException(throwable);
        }
    }
}
