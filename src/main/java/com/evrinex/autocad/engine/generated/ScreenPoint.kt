package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * A point in integer screen coordinates.
 *
 * @property x The x position.
 * @property y The y position.
 */
@Serializable
@Keep
data class ScreenPoint(
    val x: Int,
    val y: Int
)
