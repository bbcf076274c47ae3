/*
 * Holds one serializable layer-collection change: separate lists of reset, added, removed and
 * changed layers, plus a Long field named current.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class LayersCollectionChangedEventArgs(val itemsReset: List<Layer>, val itemsAdded: List<Layer>, val itemsRemoved: List<Layer>, val itemsChanged: List<Layer>, val current: Long)
