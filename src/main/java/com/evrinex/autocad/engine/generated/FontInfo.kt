/*
 * Pairs a font name with its TextStyleFontFormat, which TextStyleFontFormatSerializer encodes
 * instead of the default serializer.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable @Keep
data class FontInfo(
   @Serializable(with = TextStyleFontFormatSerializer::class)
   val format: TextStyleFontFormat,
   val fontName: String
)
