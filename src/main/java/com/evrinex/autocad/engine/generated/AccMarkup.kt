/*
 * Serializable pair of a path and its data, both plain strings.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class AccMarkup(val path: String, val data: String)
