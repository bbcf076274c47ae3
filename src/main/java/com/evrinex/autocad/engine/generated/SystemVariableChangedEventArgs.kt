/*
 * Carries a changed variable's name and its new string value.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class SystemVariableChangedEventArgs(val name: String, val newValue: String)
