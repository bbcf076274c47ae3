/*
 * Serializable request that pairs a request id with input-data and options file paths and nested
 * developer options.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class DimAssistIOParams(
    val requestId: String,
    val input_data_path: String,
    val options_path: String,
    val dev_opts: DimAssistDevOptions
)
