package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * propertyQuery has no default, so input without it cannot be decoded.
 */
@Serializable
@Keep
data class AttachedScenarioModel (
    // URN of scenario
    val urn: String,
    // Handle of scenario
    val handle: String,
    // Loaded state of model
    val loaded: Boolean,
    val propertyQuery: String
)
