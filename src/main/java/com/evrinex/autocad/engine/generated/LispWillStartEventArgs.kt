/*
 * Serializable payload holding one string, firstLine; @Keep stops code shrinkers from removing the
 * class.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class LispWillStartEventArgs(
    val firstLine: String
)
