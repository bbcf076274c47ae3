/*
 * Pairs a variable name with its string value for serialization.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class SystemVariable(val name: String, val value: String)
