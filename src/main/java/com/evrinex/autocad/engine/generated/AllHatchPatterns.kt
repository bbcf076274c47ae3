/*
 * Serializable container that pairs a String current value with a list of HatchPattern entries.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class AllHatchPatterns(
    val current: String,
    val hatchPatterns: List<HatchPattern>
)
