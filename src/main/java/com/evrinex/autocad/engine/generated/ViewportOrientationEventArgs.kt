/*
 * Carries three x/y/z triples (target, position, up) as plain Doubles, serializable through the
 * kotlinx serialization plugin.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
@Serializable
data class ViewportOrientationEventArgs (
    val targetX: Double,
    val targetY: Double,
    val targetZ: Double,
    val positionX: Double,
    val positionY: Double,
    val positionZ: Double,
    val upX: Double,
    val upY: Double,
    val upZ: Double
)
