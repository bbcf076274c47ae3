/*
 * Serializable image record of three strings whose capitalized property names become the
 * serialized keys.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ProfileImage(
    val Size: String,
    val Url: String,
    val LocalPath: String
)
