/*
 * Holds a serializable reply made of an id, a boolean status and a string payload.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class SpotResponse(
    val id: String,
    val status: Boolean,
    val data: String
)
