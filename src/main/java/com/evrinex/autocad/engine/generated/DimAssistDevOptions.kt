/*
 * Serializable holder for two developer settings: a benchmark flag and an endpoint suffix.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class DimAssistDevOptions(
    val benchmark: Boolean,
    val endpointSuffix: String
)
