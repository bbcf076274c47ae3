/*
 * Serializable record of an index, active and overall flags, and a measurement string.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class DimPreviewInfo (
    val index: Int,
    val isActive: Boolean,
    val isOverall: Boolean,
    val measurement: String,
)
