/*
 * Immutable point of three double coordinates, serializable with kotlinx.serialization.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Serializable
@Keep
data class Point3d(
    val x: Double,
    val y: Double,
    val z: Double,
) {
}
