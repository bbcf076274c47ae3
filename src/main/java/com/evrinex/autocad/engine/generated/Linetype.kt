/*
 * Holds a named linetype with its pattern length and ordered LinetypeDash list, encoded and
 * decoded through kotlinx.serialization.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Linetype(
  val name: kotlin.String,
  val comments: kotlin.String,
  val patternLength: kotlin.Double,
  val isScaledToFit: kotlin.Boolean,
  val dashes: kotlin.collections.List<LinetypeDash>,
  val id: kotlin.Long
)
