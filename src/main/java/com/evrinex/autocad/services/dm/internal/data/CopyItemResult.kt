/*
 * Holds a status code, its description and the resulting primaryWsId.
 */
package com.evrinex.autocad.services.dm.internal.data

import androidx.annotation.Keep

@Keep
internal data class CopyItemResult(
    val code: Int,
    val description: String,
    val primaryWsId: Long
)
