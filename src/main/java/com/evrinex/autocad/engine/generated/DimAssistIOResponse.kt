/*
 * Serializable reply that returns the request id alongside a plain string response.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class DimAssistIOResponse(
    val requestId: String,
    val response: String
)
