package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/** Data of a pointer event. */
@Serializable
@Keep
data class PointerEventData(
    /** Id for each pointer. */
    val id: Int,
    /** Type of the device that produced the event.
     * see: [PointerDeviceType] */
    @Serializable(PointerDeviceTypeSerializer::class)
    val deviceType: PointerDeviceType,
    /** x coordinate of the pointer */
    val x: Float,
    /** y coordinate of the pointer */
    val y: Float,
    /** The set of buttons that are pressed.
     * see: [MouseButtons] */
    @Serializable(MouseButtonsSerializer::class)
    val buttons: Set<MouseButtons>,
    /** The set of buttons that have changed state in this event.
     * see: [MouseButtons] */
    @Serializable(MouseButtonsSerializer::class)
    val buttonsChanged: Set<MouseButtons>,
    /** The set of modifier keys active during the pointer event.
     * see: [ModifierKeys] */
    @Serializable(ModifierKeysSerializer::class)
    val modifierKeys: Set<ModifierKeys>,
    /** Whether the pointer is in contact. */
    val pointerInContact: Boolean,
    /** A pointer event needs to know what state the pointer is in. */
    val pointerState: PointerState
) {
}
