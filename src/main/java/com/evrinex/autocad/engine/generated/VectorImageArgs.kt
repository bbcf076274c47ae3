/*
 * Serializable value holding a string key, two integer X/Y pairs and an integer color number.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class VectorImageArgs(
    val Key: String,
    val X1: Int,
    val Y1: Int,
    val X2: Int,
    val Y2: Int,
    val ColorNumber: Int
)
