/*
 * Serializable record of one measurement, holding its dimension kind, its global and localized
 * dimension strings, and its value text.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class MeasuregeomDatum (
    @Serializable(with = MeasurementDimensionsSerializer::class)
    val dim : MeasurementDimensions,
    val dimension_global : String,
    val dimension_localized : String,
    val value : String

)
