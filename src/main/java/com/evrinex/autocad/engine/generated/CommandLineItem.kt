/*
 * Serializable record kept from code shrinking: one command-line entry with value, display text,
 * names, weight and underlying command.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CommandLineItem(
    val Value: String,
    val DisplayText: String,
    @Serializable(with = CompletionFlagsSerializer::class)
    val Flags: Set<CompletionFlags>,
    @Serializable(with = MatchTypeSerializer::class)
    val MatchType: MatchType,
    val Weight: Long,
    val UnderlyingCommand: String,
    val GlobalName: String,
    val LocalName: String,
)
