/*
 * Serializable parameters: a task id string plus a list of UrlParam values.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class OnGetAccMarkupParams(
    val taskId: String,
    val urlParams: List<UrlParam>,
)
