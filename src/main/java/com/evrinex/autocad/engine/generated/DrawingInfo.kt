/*
 * Serializable immutable pair of a version identifier and a file path.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class DrawingInfo(
    val versionId: String,
    val filepath: String
)
