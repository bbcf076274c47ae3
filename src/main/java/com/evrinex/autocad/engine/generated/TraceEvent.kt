/*
 * Records who changed a trace, when, and why; the time is stored as an unparsed string.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
public data class TraceEvent(
    public val traceId: String,
    public val modifiedBy: String,
    public val modifiedAt: String,
    public val description: String
)
