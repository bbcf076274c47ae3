/*
 * Holds a serializable snapshot for one loop: its id, a count, a status code, the preview list,
 * and a disableInteractive value encoded by DimAssistInteractiveSerializer.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class DimPreviewsState(
    val loopId: String,
    val count: Int,
    val status: Int,
    val previews: List<DimPreviewInfo>,
    @Serializable(with = DimAssistInteractiveSerializer::class)
    val disableInteractive: DimAssistInteractive
)
