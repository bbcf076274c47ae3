/*
 * Serializable pair mapping a font name to the font used in its place.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class FontSubstitution(val fontName: String, val fontSubstitute: String)
