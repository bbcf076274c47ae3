package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * None of the properties has a default value, so decoding fails unless record,
 * groupConditionCandidates and groupConditions are all present.
 */
@Serializable
@Keep
data class GroupedCountingRecord
/**
* @param record The record being counted as part of a group.
* @param groupConditionCandidates The trait names that are candidates for grouping.
* @param groupConditions A combination of the group conditions for the current group of records.
 */
constructor(
    val record: CountingRecord,
    val groupConditionCandidates: CountingRecordTraitNames,
    val groupConditions: CountingRecordTraitNames
) {
    companion object
}
