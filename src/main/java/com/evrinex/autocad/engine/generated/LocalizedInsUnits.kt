/*
 * Pairs an InsUnits setting with its display name; InsUnitsSerializer, not the default serializer,
 * encodes the setting.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class LocalizedInsUnits(
    @Serializable(with = InsUnitsSerializer::class)
    val setting: InsUnits,
    val localizedName: String,
)
