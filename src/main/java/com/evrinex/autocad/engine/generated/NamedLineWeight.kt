/*
 * Serializable line weight plus two display names, with and without units.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class NamedLineWeight(
    val nameWithUnits: String,
    val nameUnitless: String,
    @Serializable(with = LineWeightSerializer::class)
    val lineWeight: LineWeight
)
