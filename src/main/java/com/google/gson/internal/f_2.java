package com.google.gson.internal;

import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlin.reflect.KProperty;

/**
 * Property delegate that stores one boolean under a fixed key in the shared preferences (the
 * settings' boolean flags). j reads the value, k writes it.
 */
public final class f_2 {
    public final Lazy prefsProvider;
    public final String key;
    public final boolean defaultValue;

    public f_2(Lazy prefsProvider, String key, boolean defaultValue) {
        this.prefsProvider = prefsProvider;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /** The stored flag; defaultValue while the key is absent. */
    public boolean j(Object thisRef, KProperty property) {
        return ((SharedPreferences) this.prefsProvider.getValue()).getBoolean(this.key, this.defaultValue);
    }

    /** Stores the flag; apply() updates the in-memory copy at once. */
    public void k(Object thisRef, KProperty property, boolean value) {
        SharedPreferences.Editor editor = ((SharedPreferences) this.prefsProvider.getValue()).edit();
        editor.putBoolean(this.key, value);
        editor.apply();
    }
}
