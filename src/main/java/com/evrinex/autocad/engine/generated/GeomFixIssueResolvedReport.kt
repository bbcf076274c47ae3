/*
 * Serializable report for one document, split into issues resolved, each with its resolution
 * state, and newly reported issues.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class GeomFixIssueResolvedReport(
    val resolvedIssues: List<GeomFixIssueResolved>,
    // All the new issues
    val newIssues: List<GeomFixIssue>,
    val documentId: Long
)
