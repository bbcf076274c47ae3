/*
 * Holds three strings as an immutable serializable value that @Keep protects from code shrinking.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
public data class TraceCheckoutEntry(
    public val h: String,
    public val t: String,
    public val s: String
)
