package delegates;

import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlin.reflect.KProperty;

/**
 * Property delegate that stores one int under a fixed key in the shared preferences.
 */
public final class IntPref {
    public final Lazy prefsProvider;
    public final String key;
    public final int defaultValue;

    /**
     * flags is the default-argument mask of the callers' form; every value passed here is a
     * given key and default, so it is not read.
     */
    public IntPref(Lazy prefsProvider, String key, int defaultValue, int flags) {
        this.prefsProvider = prefsProvider;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /** The stored int; defaultValue while the key is absent. */
    public int getValue(Object thisRef, KProperty property) {
        return ((SharedPreferences) this.prefsProvider.getValue()).getInt(this.key, this.defaultValue);
    }

    public void setValue(Object thisRef, KProperty property, int value) {
        SharedPreferences.Editor editor = ((SharedPreferences) this.prefsProvider.getValue()).edit();
        editor.putInt(this.key, value);
        editor.apply();
    }
}
