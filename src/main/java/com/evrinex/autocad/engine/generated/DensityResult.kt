package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * A class representing the density result.
 *
 * @param density The [OUIDensity] property.
 */
@Serializable
@Keep
data class DensityResult(
    @Serializable(with = OUIDensitySerializer::class)
    val density: OUIDensity,
)
