/*
 * Serializable record tying a style name to a font name plus bold and italic flags.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class FontStyle(val styleName: String, val styledFontName: String, val isBold: Boolean, val isItalic: Boolean)
