/*
 * Pairs an item's id with its name, kept from code shrinking by @Keep.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive.internal

import androidx.annotation.Keep

@Keep
internal data class PathItemInfo(
    val id: String,
    val name: String
)
