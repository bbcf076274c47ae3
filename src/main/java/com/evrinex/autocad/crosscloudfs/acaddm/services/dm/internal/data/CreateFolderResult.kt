/*
 * Folder-creation outcome: a numeric code, its description and the folderId.
 */
package com.evrinex.autocad.crosscloudfs.acaddm.services.dm.internal.data

import androidx.annotation.Keep

@Keep
data class CreateFolderResult(
    val code: Int,
    val description: String,
    val folderId: Long
)
