/*
 * Serializable list of Name keywords, plus the index of the default one.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Keywords (
    val AllKeywords: List<Name>,
    val defaultKeyIndex: Int
)
