/*
 * Serializable record pairing a display label with a double-precision value.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PolarAngle(
    val displayName: String,
    val realValue: Double
)
