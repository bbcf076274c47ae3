/*
 * Serializable pair of strings, tile name and value, kept from shrinking.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class SetTileValueArgs(
    val TileName: String,
    val TileValue: String
)
