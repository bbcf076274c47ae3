/*
 * Serializable progress update for one document, giving an issue count and the scan state, which a
 * custom serializer encodes.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class GeomFixScanProgress(
    val numberOfIssues: Int,
    @Serializable(with=GeomFixScanStateSerializer::class)
    val state: GeomFixScanState,
    val documentId: Long
)
