/*
 * Serializable event payload listing reset and removed View items plus a current string.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ViewCollectionChangedEventArgs(val itemsReset: List<View>, val itemsRemoved: List<View>, val current: String)
