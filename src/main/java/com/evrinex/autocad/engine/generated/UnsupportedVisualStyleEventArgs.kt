/*
 * Serializable event payload that holds a single visual style name and is kept through code
 * shrinking.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class UnsupportedVisualStyleEventArgs(
    val visualStyleName: String
)
