/*
 * Serializable payload describing a text box to show: its position, content, text height and
 * several boolean flags.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class MTextOnShowEventArgs (
  val pos: Position, 
  val content: String, 
  val hasStyle: Boolean, 
  val textHeight: Double, 
  val acceptReturn: Boolean, 
  val isMtext: Boolean
)
