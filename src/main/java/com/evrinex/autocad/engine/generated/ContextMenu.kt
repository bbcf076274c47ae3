package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Capitalized Items is the serialized key; renaming the property breaks decoding.
 */
@Keep
@Serializable
internal data class ContextMenu(
    val Items: List<ContextMenuItem>
)
