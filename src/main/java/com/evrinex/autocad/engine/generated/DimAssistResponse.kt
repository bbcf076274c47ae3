package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Response to a DimAssist request.
 */
@Serializable
@Keep
data class DimAssistResponse (
    val requestId: String,
    val response: String,
)
