package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Arguments describing a completed save operation.
 *
 * @property path The file path saved.
 * @property autoSave True when the save was an auto-save.
 */
@Serializable
@Keep
data class SaveDocumentCompletedEventArgs(
    val path: String,
    val autoSave: Boolean
)
