package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * All records for a counting cycle
 */
@Serializable
@Keep
data class CountingRecord(
    /**
     * Name of the record
     */
    val name: String,
    /**
     * The type of the record
     */
    @Serializable(with = CountingRecordTypeSerializer::class)
    val recordType: com.evrinex.autocad.engine.generated.CountingRecordType,
    /**
     * The evaluation state of the record
     */
    @Serializable(with = CountingRecordEvaluationStateSerializer::class)
    val state: com.evrinex.autocad.engine.generated.CountingRecordEvaluationState,
    /**
     * The geometry representing the counting area
     */
    val countingArea: List<com.evrinex.autocad.engine.generated.Point3d>,
    /**
     * The items that are part of the counting area
     */
    val items: List<com.evrinex.autocad.engine.generated.CountingRecordGroup>
)
