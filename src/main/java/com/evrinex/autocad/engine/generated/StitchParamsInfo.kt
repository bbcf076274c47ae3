/*
 * Names a feature and holds its custom parameters as a serializable list of KeyValuePairArgs
 * entries.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class StitchParamsInfo(
    val featureName: String,
    val customParams: List<KeyValuePairArgs>
)
