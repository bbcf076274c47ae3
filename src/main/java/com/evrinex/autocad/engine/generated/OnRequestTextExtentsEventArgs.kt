/*
 * Serializable payload of a text string and a WindowType, which WindowTypeSerializer encodes.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class OnRequestTextExtentsEventArgs(
    val text: String,
    @Serializable(with = WindowTypeSerializer::class) val type: WindowType,
)
