/*
 * Serializable pairing of a display name with a DomainIdentifier, which @Keep protects from code
 * shrinking.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class AgentDomain(
    val displayName: String,
    val identifier: DomainIdentifier,
)
