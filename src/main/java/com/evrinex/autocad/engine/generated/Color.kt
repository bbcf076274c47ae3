/*
 * Serializable colour record of RGB components, a string value and an index; decoding requires
 * every field.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Color(
    val red: Int,
    val green: Int,
    val blue: Int,
    val value: String,
    val index: Int,
    val isACI: Boolean
)
