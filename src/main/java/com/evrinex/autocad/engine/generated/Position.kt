/*
 * Serializable integer x/y pair with value-based equality from the data class.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Position(
    val x: Int,
    val y: Int
)
