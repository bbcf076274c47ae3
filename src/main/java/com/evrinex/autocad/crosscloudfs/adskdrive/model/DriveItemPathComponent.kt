/*
 * Pairs an item id with its name, as one step of a DriveItem's path list.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive.model

import androidx.annotation.Keep

@Keep
data class DriveItemPathComponent (
    val itemId: String,
    val name: String
)
