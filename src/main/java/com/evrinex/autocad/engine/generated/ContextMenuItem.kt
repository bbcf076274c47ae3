package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * @property Id The identifier of this menu item
 * @property Text The display text for the menu item
 * @property IsChecked Whether this menu item is checked (for toggle items)
 * @property IsEnabled Whether this menu item is enabled (clickable)
 * @property IsSeparator Whether this is a separator
 * @property IsSubMenu Whether this menu item has a submenu
 * @property SubMenu The submenu contents
 */
@Serializable
@Keep
data class ContextMenuItem(
    val Id: Int,
    val Text: String,
    val IsChecked: Boolean,
    val IsEnabled: Boolean,
    val IsSeparator: Boolean,
    val IsSubMenu: Boolean,
    val SubMenu: ContextMenu,
)
