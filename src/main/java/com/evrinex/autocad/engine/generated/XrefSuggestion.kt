/*
 * Serializable immutable data record pairing a persistent id with a suggested path.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class XrefSuggestion(val persistentId: String, val suggestedPath: String)
