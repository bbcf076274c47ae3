/*
 * Serializable record kept from code shrinking, holding only the two command-name strings, with no
 * status.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CommandWillStartEventArgs(
    val cmdName: String,
    val cmdNames: String,
)
