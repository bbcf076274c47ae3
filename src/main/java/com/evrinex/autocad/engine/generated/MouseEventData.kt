package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class MouseEventData(

	/**
	 * Relative x location on the canvas on which the original event was fired
	 */
	val x: Float,

	/**
	 * Relative y location on the canvas on which the original event was fired
	 */
	val y: Float,

	/**
	 * Buttons which are pressed at the time of the event
	 */
	@Serializable(MouseButtonsSerializer::class)
	val buttons: Set<MouseButtons>,

	/**
	 * Modifier keys which are pressed at the time of the event
	 */
	@Serializable(ModifierKeysSerializer::class)
	val modifierKeys: Set<ModifierKeys>,
)
