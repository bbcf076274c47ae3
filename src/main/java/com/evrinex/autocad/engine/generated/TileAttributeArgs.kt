/*
 * Immutable serializable pair of a tile name and an attribute name, kept from being stripped or
 * renamed by code shrinking.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
internal data class TileAttributeArgs
(
    val TileName: kotlin.String,
    val AttributeName: kotlin.String
)
