/*
 * Serializable pair of key and value strings that is kept through code shrinking.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class UrlParam(
    val key: String,
    val value: String
)
