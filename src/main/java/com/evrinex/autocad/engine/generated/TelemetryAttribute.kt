/*
 * Serializable pair of key and value strings, kept from shrinking by @Keep.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TelemetryAttribute (
	val key: String,
	val value: String
)
