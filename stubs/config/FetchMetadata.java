// Stand-in for Firebase Remote Config's ConfigMetadataClient under a given name: fetch status and
// backoff kept in shared preferences, written under lock.
package config;

import android.content.SharedPreferences;

import java.util.Date;

public final class FetchMetadata {
    public static final Date NO_BACKOFF = new Date(-1L);
    public final Object lock = new Object();
    public final SharedPreferences preferences;

    public FetchMetadata(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void setBackoff(int numFailedFetches, Date backoffEndTime) {
        synchronized (lock) {
            preferences.edit().putInt("num_failed_realtime_streams", numFailedFetches).putLong("realtime_backoff_end_time_in_millis", backoffEndTime.getTime()).apply();
        }
    }
}
