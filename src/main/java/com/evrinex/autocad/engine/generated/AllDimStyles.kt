/*
 * Serializable holder of a DimStyle list alongside a Long named current, which @Keep protects from
 * shrinking.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class AllDimStyles(
    val current: Long,
    val dimStyles: List<DimStyle>,
)
