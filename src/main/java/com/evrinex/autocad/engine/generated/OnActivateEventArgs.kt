/*
 * Serializable payload pairing a window id with its activated flag.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class OnActivateEventArgs(
    val windowsId: Int,
    val activated: Boolean,
)
