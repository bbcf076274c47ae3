package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/** Represents an item in the recent block collection. */
@Keep
@Serializable
data class RecentBlockItem(
    /** The hosting drawing path. */
    val hostDrawingPath: String,
    /** A value that identifies the block. */
    val blockName: String,
    /** The time when the block was modified. */
    val modifiedTime: Long,
    /** The last time when the block item was accessed. */
    val lastAccessTime: Long,
    /** The properties of the block. */
    val properties: BlockProperties
)
