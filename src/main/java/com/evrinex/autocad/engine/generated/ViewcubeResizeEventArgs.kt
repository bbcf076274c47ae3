/*
 * Carries an integer handle and a bounding box given by its min and max corners as one
 * serializable record.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ViewcubeResizeEventArgs(
    val handle: Int,
    val minX: Int,
    val minY: Int,
    val maxX: Int,
    val maxY: Int,
)
