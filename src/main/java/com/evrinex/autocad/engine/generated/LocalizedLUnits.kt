/*
 * Pairs an LUnits setting with its display name; LUnitsSerializer, not the default serializer,
 * encodes the setting.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class LocalizedLUnits(
    @Serializable(with = LUnitsSerializer::class)
    val setting: LUnits,
    val localizedName: String,
)
