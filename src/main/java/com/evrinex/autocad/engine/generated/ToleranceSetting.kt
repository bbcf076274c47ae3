package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Tolerance setting
 */
@Keep
@Serializable
data class ToleranceSetting(
    val name: String,
    val subName: String,
    val tolerance: Double
)
