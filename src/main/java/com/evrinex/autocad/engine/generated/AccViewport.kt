/*
 * Serializable record of a viewport's integer X and Y offsets and its pixel width.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Serializable
@Keep
data class AccViewport(
    val offsetX: Int,
    val offsetY: Int,
    val widthInPixels: Int
)
