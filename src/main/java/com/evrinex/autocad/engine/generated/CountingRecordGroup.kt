package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * All records that share a common set of traits
 */
@Serializable
@Keep
data class CountingRecordGroup(
    /**
     * The key for the group
     */
    val groupKey: CountingRecordTraitCollection,
    /**
     * The display name to be shown
     */
    val displayName: String,
    /**
     * The count of items in this group
     */
    val count: Int,
    /**
     * Any issues that apply to this group as a whole
     */
    val issues: List<com.evrinex.autocad.engine.generated.CountingRecordIssue>
)
