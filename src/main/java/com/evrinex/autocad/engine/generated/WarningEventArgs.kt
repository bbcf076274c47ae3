/*
 * Serializable immutable data record pairing two Name values, a context and a message.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class WarningEventArgs(val context: Name, val message: Name)
