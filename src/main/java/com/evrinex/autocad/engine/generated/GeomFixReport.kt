/*
 * Serializable list of found issues; unlike the resolved report, it carries no document id.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class GeomFixReport(
    val issues: List<GeomFixIssue>
)
