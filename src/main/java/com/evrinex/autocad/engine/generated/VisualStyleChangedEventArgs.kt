/*
 * Serializable immutable data record holding the current and new visual style names.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class VisualStyleChangedEventArgs(val currentVisualStyleName: String, val newVisualStyleName: String)
