/*
 * Immutable serializable record holding two identifiers and a display name for the second.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class DomainIdentifier(
    val primaryId: String,
    val secondaryId: String,
    val secondaryDisplayName: String
)
