package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * A layer object.
 */
@Serializable
@Keep
public data class Layer(
    val name: String,
    val description: String,
    val isFrozen: Boolean,
    val isLocked: Boolean,
    val isOff: Boolean,
    val isPlottable: Boolean,
    val isReconciled: Boolean,
    val color: Color,
    @Serializable(with = LineWeightSerializer::class) val lineWeight: LineWeight,
    val transparency: Transparency,
    val linetype: String,
    val plotStyle: String,
    val material: String,
    val isInUse: Boolean,
    val id: Long,
    val isDependent: Boolean,
    val isRenamable: Boolean,
    val canBeCurrent: Boolean,
    val isDeletable: Boolean,
    val vpOverrideProperties: ViewportOverridesProperties,
)
