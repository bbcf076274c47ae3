/*
 * Serializable three-dimensional point with double-precision x, y and z coordinates.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class DrawingPoint(
    val x: Double,
    val y: Double,
    val z: Double
)
