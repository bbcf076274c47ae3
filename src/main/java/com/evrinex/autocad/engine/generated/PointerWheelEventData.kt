package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * The data class for Pointer wheel events.
 */
@Keep
@Serializable
data class PointerWheelEventData(
    /**
     * An identifier for this event's pointer.
     */
    val id: kotlin.Int,

    /**
     * On which Device the event is done.
     */
    @Serializable(with = PointerDeviceTypeSerializer::class)
    val deviceType: PointerDeviceType,

    /**
     * The value of the x coordinate of the pointer.
     */
    val x: kotlin.Float,

    /**
     * The value of the y coordinate of the pointer.
     */
    val y: kotlin.Float,

    /**
     * The mouse buttons that are pressed.
     */
    @Serializable(with = MouseButtonsSerializer::class)
    val buttons: Set<MouseButtons>,

    /**
     * The mouse buttons that have changed state for this event.
     */
    @Serializable(with = MouseButtonsSerializer::class)
    val buttonsChanged: Set<MouseButtons>,

    /**
     * The modifier keys pressed along with this event.
     */
    @Serializable(with = ModifierKeysSerializer::class)
    val modifierKeys: Set<ModifierKeys>,

    /**
     * A boolean flag stating whether the pointer is in contact with the screen.
     */
    val pointerInContact: kotlin.Boolean,

    /**
     * Current state of the pointer.
     */
    val pointerState: PointerState,

    /**
     * Amount to scroll.
     */
    val delta: kotlin.Int
)
