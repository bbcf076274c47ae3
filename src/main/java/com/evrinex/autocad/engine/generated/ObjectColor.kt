/*
 * Serializable color record with its type flags and a string value.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ObjectColor(
    @Serializable(with = ColorTypeSerializer::class)
    val type: Set<ColorType>,
    val color: Color,
    val value: String
)
