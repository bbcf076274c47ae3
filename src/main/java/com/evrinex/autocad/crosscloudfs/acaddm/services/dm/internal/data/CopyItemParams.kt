/*
 * Copy parameters: target folder id, new name, and idType, which defaults to "WSId" when omitted.
 */
package com.evrinex.autocad.crosscloudfs.acaddm.services.dm.internal.data

import androidx.annotation.Keep

@Keep
data class CopyItemParams(
    val idType: String = "WSId",
    val renameTo: String,
    val toFolderId: String
)
