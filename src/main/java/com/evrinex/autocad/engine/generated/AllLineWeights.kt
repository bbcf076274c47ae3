/*
 * Serializable wrapper holding only a list of NamedLineWeight entries, with no current field.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class AllLineWeights(
    val lineWeights: List<NamedLineWeight>
)
