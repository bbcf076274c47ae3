/*
 * Pairs one string key with one string value for serialization.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class IssuePropertyValue(
    val key: String,
    val value: String
)
