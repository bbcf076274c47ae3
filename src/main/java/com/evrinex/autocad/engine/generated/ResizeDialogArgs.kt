/*
 * Serializable pair of integer width and height, kept as dialog resize arguments.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ResizeDialogArgs(
    val Width: Int,
    val Height: Int,
)
