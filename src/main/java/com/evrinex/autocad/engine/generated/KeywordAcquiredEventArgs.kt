/*
 * Serializable record, kept from code shrinking by @Keep, pairing an acquired keyword's local and
 * global strings.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class KeywordAcquiredEventArgs (
    val localKeyword: String,
    val globalKeyword: String
)
