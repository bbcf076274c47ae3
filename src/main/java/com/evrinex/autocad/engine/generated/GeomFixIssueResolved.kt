/*
 * Serializable record pairing an issue id with the state that issue was resolved to, encoded by a
 * custom serializer.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class GeomFixIssueResolved(
    val issueId: String,
    @Serializable(with= GeomFixIssueStateSerializer::class)
    val resolution: GeomFixIssueState
)
