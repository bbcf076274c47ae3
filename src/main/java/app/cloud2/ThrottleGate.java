package app.cloud2;

import android.os.SystemClock;
import android.util.ArrayMap;

import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Per-key throttle. Entries are never removed, so the map grows with each distinct key.
 */
public final class ThrottleGate {
    public final ArrayMap timestamps;
    public final long windowMillis;

    public ThrottleGate(int duration, TimeUnit timeUnit) {
        Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
        this.timestamps = new ArrayMap();
        this.windowMillis = timeUnit.toMillis(duration);
    }

    // Lets a key through at most once per window; a pass records the current time for that key.
    public final synchronized boolean tryAcquire(Object key) {
        Long l = (Long) this.timestamps.get(key);
        // uptimeMillis ignores wall-clock changes. Because the check is <=, a 2-second window
        // blocks a call at exactly 2000 ms and lets one through at 2001 ms.
        long now = SystemClock.uptimeMillis();
        if (l != null) {
            if (now - l.longValue() <= this.windowMillis) {
                return false;
            }
        }
        this.timestamps.put(key, Long.valueOf(now));
        return true;
    }

    /** The last pass of each key, under the name the toolbar reads it by. */
    public final ArrayMap getLastCalls() {
        return this.timestamps;
    }
}
