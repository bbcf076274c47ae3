/*
 * Groups provider and token details, support file locations and host drawing paths into one
 * serializable record.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Both tokens use the same type.
 */
@Serializable
@Keep
data class SupportFilesDefinition(val isStaging: Boolean, val providerToken: OxygenTokenInfo, val providerDomain: AgentDomain, val oxygenToken: OxygenTokenInfo, val supportFileLocations: List<SupportFileLocation>, val providerId: String, val hostDrawingsRelativePath: List<String>)
