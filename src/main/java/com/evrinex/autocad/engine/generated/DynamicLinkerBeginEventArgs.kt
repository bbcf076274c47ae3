package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Arguments of a dynamic linker begin event.
 * @param path The path carried by the event.
 */
@Keep
@Serializable
data class DynamicLinkerBeginEventArgs(val path: String)
