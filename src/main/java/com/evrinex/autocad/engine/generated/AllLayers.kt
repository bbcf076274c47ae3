/*
 * Serializable holder of a Long current value and a list of Layer entries.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class AllLayers(
    val current: Long,
    val layers: List<Layer>
)
