package com.evrinex.autocad.crosscloudfs.forge

import androidx.annotation.Keep

/**
 * The kind of node an Item stands for in the Forge tree; its name is stored as the item's forge_type.
 */
@Keep
enum class HubType {
    ROOT,
    HUB,
    PROJECT,
    ITEM
}
