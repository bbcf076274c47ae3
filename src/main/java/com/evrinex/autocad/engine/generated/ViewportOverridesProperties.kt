/*
 * Holds viewport override settings for serialization, pairing each value (color, line weight,
 * transparency, linetype, plot style) with its own Boolean flag.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * No field has a default, so every one must be present when decoding; lineWeight alone goes
 * through LineWeightSerializer.
 */
@Serializable
@Keep
data class ViewportOverridesProperties(

  val hasColorOverride: Boolean,

  val color: Color,

  val hasLineWeightOverride: Boolean,

  @Serializable(with = LineWeightSerializer::class)
  val lineWeight: LineWeight,

  val hasTransparancyOverride: Boolean,

  val transparency: Transparency,

  val hasLinetypeOverride: Boolean,

  val linetype: String,

  val hasPlotStyleOverride: Boolean,

  val plotStyle: String
)
