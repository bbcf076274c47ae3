/*
 * Carries an id, a file path, an options path and a version string as one serializable record.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class SpotParams(
    val id: String,
    val filePath: String,
    val optionsPath: String,
    val version: String
)
