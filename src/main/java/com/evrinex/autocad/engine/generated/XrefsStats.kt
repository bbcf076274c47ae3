/*
 * Carries total and resolved counts of image and DWG external references as serializable data.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class XrefsStats(
    val imageXrefsTotal: Int,
    val imageXrefsResolved: Int,
    val dwgXrefsTotal: Int,
    val dwgXrefsResolved: Int,
)
