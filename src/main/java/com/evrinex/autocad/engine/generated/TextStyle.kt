/*
 * Serializable record, kept from shrinking, describing one text style by name, id, font and usage
 * flags.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TextStyle(
    public val name: String,
    public val id: Long,
    public val isDependent: Boolean,
    public val fontName: String,
    @Serializable(with = TextStyleFontFormatSerializer::class)
    public val fontFormat: TextStyleFontFormat,
    public val isInUse: Boolean
)
