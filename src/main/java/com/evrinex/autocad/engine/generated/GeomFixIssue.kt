/*
 * Serializable issue record holding an id, a type string, a list of property values and a status.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * The status field is encoded and decoded by GeomFixIssueStateSerializer, not by the default
 * serializer for GeomFixIssueState.
 */
@Serializable
@Keep
data class GeomFixIssue(val id: String, val type: String, val properties: List<IssuePropertyValue>, @Serializable(with = GeomFixIssueStateSerializer::class)val status: GeomFixIssueState)
