/*
 * Serializable pair of local and global name strings, kept through shrinking.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Name(
    val local: String,
    val global: String
)
