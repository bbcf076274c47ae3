/*
 * Serializable event payload giving the document that became current as a Long.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class DocumentBecomeCurrentEventArgs(
    val currentDocument: Long
)
