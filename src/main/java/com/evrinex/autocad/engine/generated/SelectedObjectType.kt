package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Selected DBObject type data
 */
@Serializable
@Keep
data class SelectedObjectType (
    val name: Name,
    val count: Int,
    val isGroup: Boolean
)
