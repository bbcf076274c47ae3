/*
 * Serializable record pairing a CountingRecord with its candidate filter traits and its working
 * filter names.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ActiveCountingRecord(
    val record: CountingRecord,
    val filterCandidates: CountingRecordTraitCollection,
    val workingFilters: CountingRecordTraitNames
)
