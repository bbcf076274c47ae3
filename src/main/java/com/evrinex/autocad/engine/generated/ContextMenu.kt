/*
 * Serializable wrapper for context menu entries, stored under the property name Items.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ContextMenu(
    val Items: List<ContextMenuItem>
)
