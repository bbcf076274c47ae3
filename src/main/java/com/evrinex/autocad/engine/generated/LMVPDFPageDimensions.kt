/*
 * Serializable page geometry: logical size and offset, page size and rotation as Float values, and
 * the units as a string.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class LMVPDFPageDimensions (
    val logicalHeight: Float,
    val logicalWidth: Float,
    val logicalOffsetX: Float,
    val logicalOffsetY: Float,
    val pageHeight: Float,
    val pageWidth: Float,
    val rotation: Float,
    val pageUnits: String
)
