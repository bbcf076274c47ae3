/*
 * Bundles a Key, a rectangle given by X, Y, Width and Height, and a ColorNumber into one
 * serializable value.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

 @Serializable @Keep
data class FillImageArgs(
   val Key: String,
   val X: Int,
   val Y: Int,
   val Width: Int,
   val Height: Int,
   val ColorNumber: Int
)
