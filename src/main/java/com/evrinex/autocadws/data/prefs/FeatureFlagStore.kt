/*
 * Persists feature flag values in a private shared preferences file named "feature_flags", with
 * one string entry per flag keyed by the flag's name. Saving turns the value into LDValue JSON
 * text, wraps it with the override marker in a FeatureFlagValueObj and stores that wrapper's JSON.
 * Reading reverses the path: it decodes the wrapper and converts it back to a FeatureFlagValue.
 * The preferences file is opened lazily on first use, and getPreferences hands out that same Lazy.
 */
package com.evrinex.autocadws.data.prefs

import android.content.Context
import android.content.SharedPreferences
import com.evrinex.autocad.compose.settings.featureflags.FeatureFlagValue
import com.launchdarkly.sdk.LDValue
import app.settings.flags.FeatureFlag
import app.settings.flags.FeatureFlagManager
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class FeatureFlagStore(context: Context) : FeatureFlagManager {
    @JvmField val preferences: Lazy<SharedPreferences> = lazy {
        context.getSharedPreferences("feature_flags", Context.MODE_PRIVATE)
    }

    override fun getFeatureFlagValue(featureFlag: FeatureFlag): FeatureFlagValue? {
        return try {
            // A missing key or an empty stored string yields null without any decoding.
            preferences.value.getString(featureFlag.name, "")?.takeIf { it.isNotEmpty() }?.let {
                Json.decodeFromString<FeatureFlagValueObj>(it).toFeatureFlagValue()
            }
        } catch (ignored: ClassCastException) {
            null
        }
    }

    fun getRawValue(featureFlag: FeatureFlag): Any? {
        return getFeatureFlagValue(featureFlag)?.value
    }

    override fun saveFeatureFlag(featureFlag: FeatureFlag, value: FeatureFlagValue) {
        val editor = preferences.value.edit()
        // Only Boolean, Int and String keep their value; any other type, such as a Long or Double,
        // is stored as JSON null, which FeatureFlagValueObj reads back as false.
        val valueStr = when (value.value) {
            is Boolean -> {
                LDValue.of(value.value as Boolean).toJsonString()
            }
            is Int -> {
                LDValue.of(value.value as Int).toJsonString()
            }
            is String -> {
                LDValue.of(value.value as String).toJsonString()
            }
            else -> LDValue.ofNull().toJsonString()
        }
        editor.putString(featureFlag.name, FeatureFlagValueObj(valueStr, value.isOverrideLD).toJson())
        // apply commits to memory at once and writes to disk in the background.
        editor.apply()
    }

    override fun getPreferences(): Lazy<SharedPreferences> = preferences

    companion object
}
