/*
 * Pairs an AUnits setting with its display name; AUnitsSerializer, not the default serializer,
 * encodes the setting.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class LocalizedAUnits(
    @Serializable(with = AUnitsSerializer::class)
    val setting: AUnits,
    val localizedName: String,
)
