/*
 * Serializable record grouping a support flag, trace name, active layout, markup spaces,
 * modification fields and markup authors.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
internal data class ConnectedTrace(
    val isSupported: Boolean,
    val connectedTraceName: String,
    val currentActiveLayout: String,
    val spacesWithMarkup: List<String>,
    val modifiedById: String,
    val modifiedAt: String,
    val markupAuthors: List<Author>
)
