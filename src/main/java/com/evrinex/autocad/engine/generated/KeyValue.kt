/*
 * Serializable pair of a string key and string value, kept through code shrinking.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class KeyValue(
    val key: String,
    val value: String
)
