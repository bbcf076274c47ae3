package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Last point acquired event args
 */
@Serializable
@Keep
data class LastPointAcquiredEventArgs(
    val x: Int,
    val y: Int,
    @Serializable(with = LastPointFlagsSerializer::class)
    val lastPointFlags: LastPointFlags
)
