package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Arguments describing why a save operation was aborted.
 *
 * @property errorCode The error code of the abort.
 * @property reason The reason for the abort.
 */
@Serializable
@Keep
data class SaveDocumentAbortedEventArgs(
    val errorCode: Int,
    val reason: String
)
