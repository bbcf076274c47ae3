/*
 * Serializable data record pairing one derivativeUrn string with a list of otgPaths strings.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CoordinationModelManifest(
    val derivativeUrn: String,
    val otgPaths: List<String>,
)
