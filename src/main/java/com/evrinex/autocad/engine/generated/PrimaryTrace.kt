/*
 * Serializable bundle of one Trace, its Author and a list of SecondaryTrace contributions.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PrimaryTrace(
    val primary: Trace,
    val author: Author,
    val contributions: List<SecondaryTrace>
)
