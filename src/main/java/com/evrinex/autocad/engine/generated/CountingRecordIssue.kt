package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * A single issue found in a counting record
 */
@Serializable
@Keep
data class CountingRecordIssue(
    /**
     * The Issue Type
     */
    @Serializable(with = CountingRecordIssueTypeSerializer::class)
    val issueType: com.evrinex.autocad.engine.generated.CountingRecordIssueType,
    /**
     * Id for a single instance of an issue
     */
    val issueInstanceId: Int
)
