/*
 * Serializable payload that groups linetypes by kind of change (reset, added, removed or changed)
 * alongside a Long current value.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class LinetypesCollectionChangedEventArgs(
    val itemsReset: List<Linetype>,
    val itemsAdded: List<Linetype>,
    val itemsRemoved: List<Linetype>,
    val itemsChanged: List<Linetype>,
    val current: Long
)
