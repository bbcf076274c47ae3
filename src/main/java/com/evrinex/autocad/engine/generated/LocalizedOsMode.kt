/*
 * Pairs a set of Osmode values with a display name; OsmodeSerializer encodes the whole set.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class LocalizedOsMode(
    @Serializable(with = OsmodeSerializer::class)
    val setting: Set<Osmode>,
    val localizedName: String,
)
