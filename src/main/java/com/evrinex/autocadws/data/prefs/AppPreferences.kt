package com.evrinex.autocadws.data.prefs

import android.content.Context
import android.content.SharedPreferences
import app.prefs.PrefKey
import app.settings.flags.FeatureFlag

/**
 * The app's own preferences, in the private "app_preferences" file; feature flags are read from
 * the flag store and fall back to each flag's default.
 */
class AppPreferences(context: Context) {
    private val preferences: SharedPreferences =
        context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
    private val featureFlags = FeatureFlagStore(context)

    /** The stored value of [key], or its default while none is stored. */
    fun get(key: PrefKey): Any = preferences.all[key.key] ?: key.defaultValue

    fun get(flag: FeatureFlag): Any = featureFlags.getRawValue(flag) ?: flag.defaultValue
}
