package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Parameters for a DimAssist request.
 */
@Serializable
@Keep
data class DimAssistParams (
    val requestId: String,
    val sketch: String,
    val modelName: String,
    val devOptions: DimAssistDevOptions,
)
