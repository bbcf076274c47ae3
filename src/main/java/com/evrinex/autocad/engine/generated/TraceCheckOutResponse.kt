/*
 * Defines a serializable checkout trace response; every field is non-null with no default, so
 * decoding fails unless each one is present.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TraceCheckOutResponse(
    val action: String,
    val requestId: String,
    val completionStatus: String,
    val message: String,
    val completionStatusDetails: String,
    val hubId: String,
    val projectId: String,
    val folderUrn: String,
    val lineageUrn: String,
    val sessionStatus: String,
    val sessionStatusDetails: String,
    val properties: List<CheckoutProperty>,
    val traceMetadataFile: String
)
