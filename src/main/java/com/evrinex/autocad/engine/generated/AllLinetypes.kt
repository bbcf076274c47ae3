/*
 * Pairs a Long current value with a Linetype list, serializable via kotlinx.serialization.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
/** Wrapper for all linetypes. */
data class AllLinetypes(
    val current: Long,
    val linetypes: List<Linetype>
)
