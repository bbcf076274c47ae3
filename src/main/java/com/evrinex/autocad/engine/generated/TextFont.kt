/*
 * Serializable record pairing a font name with a type string, kept from shrinking by @Keep.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TextFont(
    public val name: String,
    public val type: String
)
