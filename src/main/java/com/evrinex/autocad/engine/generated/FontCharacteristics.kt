/*
 * Describes a named font: its isTTF flag, the FontStyle values it accepts and whether a vertical
 * effect applies.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable @Keep
data class FontCharacteristics(
   val fontName: String,
   val isTTF: Boolean,
   val applicableStyles: List<FontStyle>,
   val isVerticalEffectApplicable: Boolean
)
