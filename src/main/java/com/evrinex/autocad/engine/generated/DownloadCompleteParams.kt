/*
 * Serializable record pairing a file path with a boolean success flag.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class DownloadCompleteParams(
    val filePath: String,
    val success: Boolean
)
