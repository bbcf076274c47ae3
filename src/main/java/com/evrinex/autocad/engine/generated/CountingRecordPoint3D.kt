package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * 3D point used by counting records.
 */
@Keep
@Serializable
data class CountingRecordPoint3D(
    val x: Double,
    val y: Double,
    val z: Double,
)
