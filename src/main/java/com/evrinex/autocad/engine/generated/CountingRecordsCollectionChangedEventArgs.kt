package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

// --- Structs --- //

@Keep
@Serializable
data class CountingRecordsCollectionChangedEventArgs(
		val itemsAdded : List<GroupedCountingRecord>,
		val itemsRemoved : List<GroupedCountingRecord>,
		val itemsChanged : List<GroupedCountingRecord>,
		val itemsReset : List<GroupedCountingRecord>
)
