/*
 * Serializable reply pairing an id with a boolean status and a text body.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
public data class MarkupResponse(val id: String, val status: Boolean, val body: String)
