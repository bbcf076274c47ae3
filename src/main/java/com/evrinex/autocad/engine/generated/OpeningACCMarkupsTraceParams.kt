/*
 * Serializable payload, protected from code shrinking, carrying a single markups hash string.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
public data class OpeningACCMarkupsTraceParams(
  val markupsHash: String,
)
