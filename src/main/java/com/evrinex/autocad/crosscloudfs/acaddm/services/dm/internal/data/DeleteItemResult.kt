/*
 * Deletion outcome, which holds only a numeric code and its description text.
 */
package com.evrinex.autocad.crosscloudfs.acaddm.services.dm.internal.data

import androidx.annotation.Keep

@Keep
data class DeleteItemResult(
    val code: Int,
    val description: String
)
