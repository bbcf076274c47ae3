/*
 * Pairs a transparency type, encoded through its own serializer, with an integer alpha.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Transparency(
    @Serializable(with = TransparencyTypeSerializer::class) val type: TransparencyType,
    val alpha: Int,
)
