/*
 * Serializable flag plus two Position values, which must themselves be serializable.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ShowToolBarInfo(
    val show: Boolean,
    val minPoint: Position,
    val maxPoint: Position,
)
