/*
 * Describes one plot layout as serializable data: string settings plus two flags about its plot
 * style table.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PlotLayout(
    val name: String,
    val plotStyleTable: String,
    val isCustomPlotStyleTable: Boolean,
    val isMissingPlotStyleTable: Boolean,
    val plotArea: String,
    val scale: String,
    val paperSize: String,
    val orientation: String
)
