/*
 * Serializable payload holding a list of trace strings plus one link.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class AccUpdateDetectedParams(
    val traces: List<String>,
    val link: String
)
