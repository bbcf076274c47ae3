/*
 * Serializable event payload carrying a single ContextMenu under the key ContextMenu.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
internal data class ContextMenuEventArgs(
    val ContextMenu: ContextMenu
)
