/*
 * Serializable options holding a single flag for whether Windows shortcuts are used.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class IPEOptions
constructor(
    val usingWindowsShortcuts: Boolean
) {
    companion object
}
