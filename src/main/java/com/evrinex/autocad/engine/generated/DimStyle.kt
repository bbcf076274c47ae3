/*
 * Serializable DimStyle record with a name, a numeric id, and flags for whether it is dependent
 * and in use.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class DimStyle(
    val name: String,
    val id: Long,
    val isDependent: Boolean,
    val isInUse: Boolean
)
