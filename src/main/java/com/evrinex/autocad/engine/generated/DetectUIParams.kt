/*
 * Bundles detection state, two counts, detected sets and category names; state is encoded through
 * DetectStateSerializer.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class DetectUIParams(
    @Serializable(with = DetectStateSerializer::class)
    val state: DetectState,
    val instanceNum: Int,
    val groupNum: Int,
    val detectedSets: List<DetectSet>,
    val categories: List<String>
)
