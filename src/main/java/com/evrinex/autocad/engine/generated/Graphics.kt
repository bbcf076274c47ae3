/*
 * Serializable pair of a size and a message, kept from shrinking.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Graphics(
    val size: Long,
    val message: String,
)
