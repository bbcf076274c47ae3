/*
 * Serializable arguments for selecting a file; no field has a default, so decoding requires all
 * four.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class SelectFileArgs (
    val title: String,
    val initialPath: String,
    val filter: String,
    val folderPicker: Boolean
)
