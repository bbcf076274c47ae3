/*
 * Carries a drawing's local path, server URL, two GUID strings and a list of handles as one
 * serializable value.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ProxyEncounteredEventArgs(
    val localDwgFile: String,
    val serverDwgUrl: String,
    val fingerPrintGuid: String,
    val versionGuid: String,
    val proxyObjHandles: List<Long>
)
