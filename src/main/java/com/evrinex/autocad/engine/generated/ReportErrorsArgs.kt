/*
 * Serializable arguments carrying a list of messages that all share one error type, which is
 * encoded by a custom serializer.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ReportErrorsArgs(
    val Messages: List<String>,
    @Serializable(with = ErrorMessageTypeSerializer::class)
    val ErrorType: ErrorMessageType,
)
