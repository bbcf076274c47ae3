package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Args for the DCL Analysis.
 *
 * @param DialogName is the name for the dialog
 * @param MergedContent is the merged content for the dialog
 */
@Serializable
@Keep
data class DCLAnalysisArgs(
    val DialogName: String,
    val MergedContent: String,
)
