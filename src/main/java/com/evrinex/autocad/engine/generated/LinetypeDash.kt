/*
 * One pattern entry of a Linetype, serialized with kotlinx.serialization; shapeOffset nests a
 * Vector2d.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding needs every field present.
 */
@Serializable
@Keep
data class LinetypeDash(
  val dashLength: kotlin.Double,
  val shapeStyle: kotlin.Long,
  val shapeNumber: kotlin.Int,
  val shapeOffset: Vector2d,
  val shapeIsUcsOriented: kotlin.Boolean,
  val shapeScale: kotlin.Double,
  val shapeIsUpright: kotlin.Boolean,
  val shapeRotationAt: kotlin.Double,
  val text: kotlin.String
)
