/*
 * Serializable event payload giving the document about to be destroyed as a Long.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class DocumentToBeDestroyedEventArgs(val documentToDestroy: Long)
