/*
 * Serializable value carrying an issue ID, project ID and link string.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class AccIssueAssistData(
    val issueId: String,
    val projectId: String,
    val link: String
)
