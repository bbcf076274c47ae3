/*
 * Reads and writes session values in SharedPreferences through typed, key-bound accessors;
 * isSessionExpired compares a given time with the stored last activity time.
 */
package app.delegate

import android.content.SharedPreferences

/** The measurement client's stored session values. A session expires after 30 idle minutes. */
class MeasurementPrefs(@JvmField val preferences: SharedPreferences) {

    @JvmField val lastActivityTime = LongPref("last_pause_time")
    @JvmField val sessionId = LongPref("session_id")
    @JvmField val newSessionPending = BooleanPref("session_pending")
    @JvmField val previousSessionRef = StringPref("previous_session_ref")

    @JvmField
    var sessionTimeoutMillis: Long = 1800000L

    /**
     * With the 1800000 default, a last activity at 1000 and a time of 1801001 give 1800001, so the
     * session is expired; a gap of exactly 1800000 is not. An unset key reads 0.
     */
    fun isSessionExpired(time: Long): Boolean = time - lastActivityTime.get() > sessionTimeoutMillis

    inner class LongPref(private val key: String) {
        fun get(): Long = preferences.getLong(key, 0L)
        fun set(value: Long) = preferences.edit().putLong(key, value).apply()
    }

    inner class BooleanPref(private val key: String) {
        fun get(): Boolean = preferences.getBoolean(key, false)
        fun set(value: Boolean) = preferences.edit().putBoolean(key, value).apply()
    }

    inner class StringPref(private val key: String) {
        fun get(): String? = preferences.getString(key, null)
        fun set(value: String?) = preferences.edit().putString(key, value).apply()
    }
}
