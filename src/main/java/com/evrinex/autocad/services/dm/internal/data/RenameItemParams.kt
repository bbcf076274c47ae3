/*
 * Rename parameters: the new name, plus an idType that defaults to "WSId" when not given.
 */
package com.evrinex.autocad.services.dm.internal.data

import androidx.annotation.Keep

@Keep
internal data class RenameItemParams(
    val idType: String = "WSId",
    val name: String
)
