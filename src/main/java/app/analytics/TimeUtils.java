package app.analytics;

import java.util.concurrent.TimeUnit;

import value.DateValue;

/**
 * Time values for analytics properties.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    /** Time from startMillis until now, truncated to whole units. */
    public static long elapsedSince(long startMillis, TimeUnit unit) {
        return unit.convert(System.currentTimeMillis() - startMillis, TimeUnit.MILLISECONDS);
    }

    public static DateValue timestamp(long millis) {
        return new DateValue(millis);
    }

    /** The same date value, under the name the sign-in code gives it. */
    public static DateValue toDate(long millis) {
        return timestamp(millis);
    }
}
