/*
 * Carries a single text string as a kotlinx-serializable data class.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class StringComposedEventData(
    val text: String
)
