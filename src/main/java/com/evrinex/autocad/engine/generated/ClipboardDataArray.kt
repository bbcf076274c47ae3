/*
 * Serializable wrapper that groups clipboard entries into one list field, allData.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ClipboardDataArray(
    val allData: List<ClipboardDataItem>
)
