/*
 * Holds three per-axis scale factors as Doubles, serialized together as one object.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CountingRecordGroupKeyScale3D(
    val scaleX: Double,
    val scaleY: Double,
    val scaleZ: Double
) {}
