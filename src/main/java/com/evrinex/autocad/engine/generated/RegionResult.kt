/*
 * Serializable result holding one region, which is encoded through its own custom serializer.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class RegionResult(
    @Serializable(with = OUIRegionSerializer::class)
    val region: OUIRegion,
)
