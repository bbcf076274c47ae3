package app.settings.flags;

import android.content.SharedPreferences;

import com.evrinex.autocad.compose.settings.featureflags.FeatureFlagValue;

import kotlin.Lazy;

/**
 * Keeps the value of each feature flag on the device. A flag with no stored value answers its
 * default; a stored value, fetched or overridden, answers in its place.
 */
public interface FeatureFlagManager {

    /** The preferences that hold the stored flag values. */
    Lazy<SharedPreferences> getPreferences();

    /** The stored value of the flag, or null when none is stored. */
    FeatureFlagValue getFeatureFlagValue(FeatureFlag featureFlag);

    void saveFeatureFlag(FeatureFlag featureFlag, FeatureFlagValue value);

    /** The stored value of the flag, or its default when none is stored. */
    default Object getValue(FeatureFlag featureFlag) {
        FeatureFlagValue stored = getFeatureFlagValue(featureFlag);
        return stored != null ? stored.getValue() : featureFlag.defaultValue;
    }

    /** True when the flag's value is Boolean true. */
    default boolean isEnabled(FeatureFlag featureFlag) {
        return Boolean.TRUE.equals(getValue(featureFlag));
    }
}
