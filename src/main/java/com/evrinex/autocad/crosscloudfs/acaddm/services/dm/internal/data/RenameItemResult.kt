/*
 * Has the same shape as MoveItemResult: a non-null integer code and a description.
 */
package com.evrinex.autocad.crosscloudfs.acaddm.services.dm.internal.data

import androidx.annotation.Keep

@Keep
internal data class RenameItemResult(
    val code: Int,
    val description: String
)
