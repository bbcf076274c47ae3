/*
 * Serializable payload pairing a log type, encoded through LogTypeSerializer, with its message
 * text.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class LogIssuedEventArgs (
  @Serializable(with = LogTypeSerializer::class)
  val type: LogType, 
  val message: String
)
