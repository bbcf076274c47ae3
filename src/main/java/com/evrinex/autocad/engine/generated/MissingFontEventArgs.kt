/*
 * Serializable record of a missing font, holding its name and substitute, big-font, bold and
 * italic flags, and a font type.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class MissingFontEventArgs (
    val fontName : String,
    val fontSubstitute : String,
    val isBigFont : Boolean,
    val bold : Boolean,
    val italic : Boolean,
    @Serializable(with = MissingFontTypeSerializer::class)
    val fontType : MissingFontType

)
