/*
 * Holds the new name plus an id type, which defaults to "WSId" when the caller does not pass one.
 */
package com.evrinex.autocad.crosscloudfs.acaddm.services.dm.internal.data

import androidx.annotation.Keep

@Keep
internal data class RenameItemParams(
    val idType: String = "WSId",
    val name: String
)
