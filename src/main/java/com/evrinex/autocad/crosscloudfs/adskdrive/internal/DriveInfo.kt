/*
 * Describes one drive: user, collection and root folder ids, license validity and size limits;
 * pollingInterval is held as text while the limits are Ints.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive.internal

import androidx.annotation.Keep

@Keep
data class DriveInfo(
    val userId: String,
    val collectionId: String,
    val rootFolderId: String,
    val driveLicenseValid: Boolean,
    val pollingInterval: String,
    val readOperationMaxSize: Int,
    val writeOperationMaxSize: Int,
    val pageItemMaxSize: Int,
    val pageItemDefaultSize: Int
)
