package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Both fields are required, so decoding throws if attName or attValue is absent.
 */
@Serializable
@Keep
data class AttributeDefinition (
    // The attribute name.
    val attName: String,
    // The attribute value.
    val attValue: String
)
