/*
 * Serializable record pairing a message string with a channel string.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class MsgPostedEventArgs(
    val msg: String,
    val channel: String
)
