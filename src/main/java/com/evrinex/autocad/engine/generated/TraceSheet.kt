/*
 * Holds one trace's author identity, display and editor flags, modification time as a string, and
 * block reference id as a serializable value.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Keep shields the class from being removed or renamed by code shrinking.
 */
@Serializable
@Keep
data class TraceSheet(
    val authorId: String,
    val traceId: String,
    val authorName: String,
    val authorFirstName: String,
    val authorLastName: String,
    val avatarURI: String,
    val isPrimary: Boolean,
    val isOn: Boolean,
    val isActiveInEditor: Boolean,
    val modifiedAt: String,
    val primaryTraceName: String,
    val blockReferenceId: Long,
    val isProvisional: Boolean,
)
