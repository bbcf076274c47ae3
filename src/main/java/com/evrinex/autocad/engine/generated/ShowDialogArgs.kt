/*
 * Serializable holder of one dialog name string, kept from shrinking.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ShowDialogArgs(
    val DialogName: String
)
