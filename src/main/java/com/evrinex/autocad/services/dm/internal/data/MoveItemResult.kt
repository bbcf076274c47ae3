package com.evrinex.autocad.services.dm.internal.data

import androidx.annotation.Keep

/**
 * This is returned after attempting to move an entry to a different folder location
 */
@Keep
data class MoveItemResult(
    val code: Int,
    val description: String
)
