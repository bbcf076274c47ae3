/*
 * Serializable wrapper carrying a list of GroupedCountingRecord values, which @Keep protects from
 * shrinking.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class AllCountingRecords(
    val records: List<GroupedCountingRecord>,
)
