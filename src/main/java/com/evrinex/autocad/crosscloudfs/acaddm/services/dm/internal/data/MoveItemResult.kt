/*
 * Pairs a non-null integer code with a description string; @Keep stops code shrinking from
 * removing or renaming the class.
 */
package com.evrinex.autocad.crosscloudfs.acaddm.services.dm.internal.data

import androidx.annotation.Keep

@Keep
internal data class MoveItemResult(
    val code: Int,
    val description: String
)
