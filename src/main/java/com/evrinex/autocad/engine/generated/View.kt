/*
 * Serializable pair of two strings, name and globalName, kept from code shrinking.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class View(val name: String, val globalName: String)
