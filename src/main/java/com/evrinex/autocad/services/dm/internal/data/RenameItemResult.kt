/*
 * Holds a rename outcome as a numeric code with a text description.
 */
package com.evrinex.autocad.services.dm.internal.data

import androidx.annotation.Keep

@Keep
internal data class RenameItemResult(
    val code: Int,
    val description: String
)
