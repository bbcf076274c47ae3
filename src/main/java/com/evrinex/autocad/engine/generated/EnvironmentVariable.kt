/*
 * Holds one name-value pair of strings for serialization; both fields are required and non-null.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class EnvironmentVariable(
    val name: String,
    val value: String
)
