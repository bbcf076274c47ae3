/*
 * Holds one layout's name, identifiers, initialized flag and plot settings as one serializable
 * record.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Rotation and orientation are encoded by their own serializer classes rather than generated
 * defaults, and paper size is a Name, not a String.
 */
@Serializable
@Keep
data class Layout(val name: String, val id: String, val persistentId: String, val initialized: Boolean, val plotPaperSize: Name, val plotStyleTable: String, @Serializable(with = PlotRotationSerializer::class) val plotRotation: PlotRotation, @Serializable(with = PlotOrientationSerializer::class) val plotOrientation: PlotOrientation, val plotUpsideDown: Boolean)
