/*
 * Pairs a flag value, held as LDValue JSON text, with a marker saying whether it overrides the
 * remote value. It serializes itself to JSON for storage and converts itself back into a
 * FeatureFlagValue.
 */
package com.evrinex.autocadws.data.prefs

import androidx.annotation.Keep
import com.evrinex.autocad.compose.settings.featureflags.FeatureFlagValue
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.LDValueType
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Keep
@Serializable
data class FeatureFlagValueObj(
    val ldValueStr: String,
    val isOverride: Boolean
) {
    /**
     * Parsed once, on first access; as a delegated property it is left out of the serialized JSON.
     */
    private val ldValue: LDValue by lazy {
        LDValue.parse(ldValueStr)
    }

    fun toJson(): String {
        return Json.encodeToString(this)
    }

    fun toFeatureFlagValue(): FeatureFlagValue {
        val value: Any = when (ldValue.getType()) {
            LDValueType.BOOLEAN -> {
                ldValue.booleanValue()
            }
            LDValueType.NUMBER -> {
                // Numbers always come back as Int, matching the only numeric type that
                // saveFeatureFlag writes.
                ldValue.intValue()
            }
            LDValueType.STRING -> {
                ldValue.stringValue()
            }
            else -> {
               // Null, array and object values all read as false.
               false
            }
        }
        return FeatureFlagValue(value, isOverrideLD = isOverride)
    }


}
