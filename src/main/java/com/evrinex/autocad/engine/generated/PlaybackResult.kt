/*
 * Serializable playback outcome: validity flag, elapsed time, and whole-number FPS average and
 * variance.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class PlaybackResult(
    val IsValid: Boolean,
    val ElapsedTime: Long,
    val AverageFPS: Int,
    val VarianceFPS: Int
)
