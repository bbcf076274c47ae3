/*
 * Holds a window id, position, width and height, serialized by kotlinx's generated serializer.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class OnSetPositionEventArgs(val windowsId: Int, val position: Position, val width: Int, val height: Int)
