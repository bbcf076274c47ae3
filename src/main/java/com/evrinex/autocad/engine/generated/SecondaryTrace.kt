/*
 * Serializable value pairing one Trace with one Author; neither field has a default, so decoding
 * requires both.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class SecondaryTrace (
    val trace: Trace,
    val author: Author
)
