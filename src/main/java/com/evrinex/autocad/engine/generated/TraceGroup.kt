/*
 * Wraps a list of trace ids for serialization, keeping their order and any duplicates.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
public data class TraceGroup(
    public val traceIds: List<String>
)
