/*
 * Serializable record of one touch or pen event: position, scale, angle, pen tilt, pressure and
 * flags.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * The id and gestureFlags fields go through custom serializers, and the flags form a Set, so
 * duplicates collapse.
 */
@Keep
@Serializable
data class GestureEventData(
    @Serializable(
        with = GestureIdsSerializer::class
    ) val id: GestureIds,
    val x: Float,
    val y: Float,
    val scale: Float,
    val angle: Float,
    @Serializable(
        with = GestureFlagsSerializer::class
    ) val gestureFlags: Set<GestureFlags>,
    val isPen: Boolean,
    val tiltX: Int,
    val tiltY: Int,
    val pressure: Int,
    val inverted: Boolean,
    val rotation: Int,
)
