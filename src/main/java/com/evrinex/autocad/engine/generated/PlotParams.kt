/*
 * Pairs a PlotInfo value with an error message string, serializable as one object.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PlotParams(
    val plotInfo: PlotInfo,
    val errorMsg: String
)
