package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Holds analytics data for a drawing: its fingerprint and version GUIDs.
 * @param fingerprintGuid The file's fingerprint GUID as a string.
 * @param versionGuid The version GUID as a string.
 */
@Keep
@Serializable
data class DwgAnalyticsData(
    val fingerprintGuid: String,
    val versionGuid: String
)
