/*
 * Serializable record kept from code shrinking, holding two command-name strings and a status that
 * CommandFinishedStatusSerializer converts.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CommandFinishedEventArgs(
    val cmdName: String,
    val cmdNames: String,
    @Serializable(with = CommandFinishedStatusSerializer::class)
    val status: CommandFinishedStatus,
)
