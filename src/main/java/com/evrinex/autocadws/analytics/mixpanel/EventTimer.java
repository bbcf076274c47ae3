package com.evrinex.autocadws.analytics.mixpanel;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Times an analytics event: {@link #start} marks its beginning, {@link #stop} gives the seconds
 * since then (with one decimal) and forgets it; "0" for an event that was not started.
 */
public final class EventTimer {

    private static final Map<String, Long> STARTS = new HashMap<>();

    private EventTimer() {
    }

    public static synchronized void start(String event) {
        STARTS.put(event, SystemClock.elapsedRealtime());
    }

    public static synchronized String stop(String event) {
        final Long start = STARTS.remove(event);
        if (start == null) {
            return "0";
        }
        return String.valueOf((SystemClock.elapsedRealtime() - start) / 100 / 10.0);
    }
}
