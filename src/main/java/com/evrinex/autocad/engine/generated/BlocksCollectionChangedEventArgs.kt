/*
 * Serializable record of one block collection change, keeping reset, added, removed and changed
 * blocks in separate lists.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
public data class BlocksCollectionChangedEventArgs(
    public val itemsReset: List<Block>,
    public val itemsAdded: List<Block>,
    public val itemsRemoved: List<Block>,
    public val itemsChanged: List<Block>,
)
