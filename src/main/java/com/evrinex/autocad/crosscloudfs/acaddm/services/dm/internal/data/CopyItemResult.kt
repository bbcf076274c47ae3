/*
 * Copy outcome: a numeric code, its description and a primaryWsId number.
 */
package com.evrinex.autocad.crosscloudfs.acaddm.services.dm.internal.data

import androidx.annotation.Keep

@Keep
data class CopyItemResult(
    val code: Int,
    val description: String,
    val primaryWsId: Long
)
