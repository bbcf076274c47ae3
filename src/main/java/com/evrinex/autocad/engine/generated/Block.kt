/*
 * Immutable record of one block's identity, usage count, description and preview-icon details,
 * serializable with kotlinx and kept intact through code shrinking.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Block(
    val name: String,
    val id: Long,
    val refCount: Int,
    val description: String,
    val hasPreviewIcon: Boolean,
    val previewIconPath: String,
    val hasReservedName: Boolean
)
