package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Represents a 2d vector.
 */
@Keep
@Serializable
data class Vector2d(
    val x: Double,
    val y: Double
)
