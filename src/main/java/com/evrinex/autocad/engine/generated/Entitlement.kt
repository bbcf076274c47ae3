/*
 * Holds one entitlement as four required non-null strings; the serialized keys match these
 * capitalized property names exactly.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Entitlement(
    val Service: String,
    val Level: String,
    val Name: String,
    val AccessUrl: String
)
