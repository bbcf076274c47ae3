/*
 * Carries four string settings, with port lists kept as unparsed strings, for
 * kotlinx.serialization encoding.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class DesktopLANConfiguration(
    val dbFilePath: String,
    val userIdHash: String,
    val qmodPorts: String,
    val eventSyncPorts: String
)
