package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * @property value The converted string result
 * @property error Whether the conversion failed
 */
@Serializable
@Keep
data class ConvertResult(
    val value: String,
    val error: Boolean,
)
