/*
 * Serializable start and end screen points describing a caret position.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class IPECaretPos
constructor(
    val start: ScreenPoint,
    val end: ScreenPoint
) {
    companion object
}
