/*
 * Pairs a Long current value with a list of MleaderStyle entries for serialization.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
/** Wrapper for all multileader styles. */
data class AllMleaderStyles(
    val current: Long,
    val mleaderStyles: List<MleaderStyle>
)
