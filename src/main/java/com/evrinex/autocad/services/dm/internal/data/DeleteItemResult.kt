/*
 * Holds only a status code and its description, with no id.
 */
package com.evrinex.autocad.services.dm.internal.data

import androidx.annotation.Keep

@Keep
internal data class DeleteItemResult(
    val code: Int,
    val description: String
)
