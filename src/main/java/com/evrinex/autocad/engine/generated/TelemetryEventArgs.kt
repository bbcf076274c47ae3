/*
 * Serializable telemetry event holding a name, a type string and a list of key-value attributes.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TelemetryEventArgs (
	val name: String,
	val type: String,
	val attributes: List<TelemetryAttribute>
)
