/*
 * Serializable record of bytes downloaded plus queue, upload, instruction and download timestamps,
 * each held as a string.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinkers from removing or renaming this class.
 */
@Serializable
@Keep
data class PlotErrorStats(
    val bytesDownloaded: Int,
    val timeDownloadStarted: String,
    val timeInstructionsEnded: String,
    val timeInstructionsStarted: String,
    val timeQueued: String,
    val timeUploadEnded: String
)
