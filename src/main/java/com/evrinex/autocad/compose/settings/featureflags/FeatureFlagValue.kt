/*
 * Holds one feature flag's value of any type, plus an isOverrideLD marker.
 */
package com.evrinex.autocad.compose.settings.featureflags

import androidx.annotation.Keep

/**
 * Feature flag associated value class
 */
@Keep
data class FeatureFlagValue(
    val value: Any,
    val isOverrideLD: Boolean = false
) {
    companion object {
        val default = FeatureFlagValue(value = false)
    }

    /**
     * Computed once, when the object is built, from value.
     */
    val isBool = value is Boolean
}
