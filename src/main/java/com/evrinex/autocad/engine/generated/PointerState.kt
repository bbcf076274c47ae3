package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Encapsulates the current state of some portion of a pointer device.
 */
@Keep
@Serializable
data class PointerState(
    /**
     * The pressure for the pointer state.
     */
    val pressure: kotlin.Int,

    /**
     * The rotation of the pointer.
     */
    val rotation: kotlin.Int,

    /**
     * The pen tilt along the x axis.
     */
    val tiltX: kotlin.Int,

    /**
     * The pen tilt along the y axis.
     */
    val tiltY: kotlin.Int,

    /**
     * Whether the pointer is inverted, i.e. the pen is turned upside down with its eraser side down.
     */
    val inverted: kotlin.Boolean,

    /**
     * Additional state flags of the pointer.
     */
    @Serializable(with = PointerStateFlagsSerializer::class)
    val flags: Set<PointerStateFlags>
)
