package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

//DO NOT EDIT
@Serializable
@Keep
data class Extents(
    val minPoint: DrawingPoint,
    val maxPoint: DrawingPoint
)
