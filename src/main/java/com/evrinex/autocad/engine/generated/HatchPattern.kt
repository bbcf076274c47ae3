/*
 * Holds a hatch pattern's name and type; the type is encoded through PatternTypeSerializer.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class HatchPattern
constructor(
    val name: String,
    @Serializable(with = PatternTypeSerializer::class)
    val type: PatternType
) {
    companion object
}
