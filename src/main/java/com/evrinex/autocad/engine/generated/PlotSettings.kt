/*
 * Holds a plot request: plot type, output device, the layouts to plot and a shared-support-files
 * flag.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

/**
 * plotType is written and read through PlotTypeSerializer instead of default serialization.
 */
@Serializable
@Keep
data class PlotSettings(@Serializable(with = PlotTypeSerializer::class) val plotType: PlotType, val outputDevice: String, val layouts: List<PlotLayout>, val useSharedSupportFiles: Boolean) {
}
