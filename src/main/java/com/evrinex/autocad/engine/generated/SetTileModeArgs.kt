/*
 * Serializable arguments naming a tile and an integer mode; serialized keys keep the capitalised
 * property names.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class SetTileModeArgs (
    val TileName: String,
    val TileMode: Int
)
