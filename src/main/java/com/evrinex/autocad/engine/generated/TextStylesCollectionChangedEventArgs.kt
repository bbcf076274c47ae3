/*
 * Serializable payload for a text style collection change: reset, added, removed and changed
 * TextStyle lists, plus a current value.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TextStylesCollectionChangedEventArgs(
    public val itemsReset: List<TextStyle>,
    public val itemsAdded: List<TextStyle>,
    public val itemsRemoved: List<TextStyle>,
    public val itemsChanged: List<TextStyle>,
    public val current: Long
)
