/*
 * Holds the target folder id and new name; idType defaults to "WSId" unless given.
 */
package com.evrinex.autocad.services.dm.internal.data

import androidx.annotation.Keep

@Keep
internal data class CopyItemParams(
    val idType: String = "WSId",
    val renameTo: String,
    val toFolderId: String
)
