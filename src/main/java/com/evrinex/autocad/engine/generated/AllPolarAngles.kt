/*
 * Pairs a PolarAngle list with an Int defaultIndex, serializable via kotlinx.serialization.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class AllPolarAngles(
    val polarAngles: List<PolarAngle>,
    val defaultIndex: Int
)
