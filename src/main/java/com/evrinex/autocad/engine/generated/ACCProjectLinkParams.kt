/*
 * Serializable record pairing a version URN with hub and project IDs.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ACCProjectLinkParams(
    val versionUrn: String,
    val hubId: String,
    val projectUid: String
)
