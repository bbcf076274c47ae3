/*
 * Serializable arguments carrying a dialog's name and its content, both as plain strings.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class RenderDCLArgs(
    val DialogName: String,
    val DialogContent: String,
)
