package com.evrinex.autocad.crosscloudfs.adskdrive.model

import androidx.annotation.Keep

/**
 * Represents a drive for a drive user
 */
@Keep
data class Drive(
    val userId:String,
    val collectionId: String,
    val rootFolderId: String,
    val driveLicenseValid: Boolean,
    val pollingInterval: String,
    val readOperationMaxSize: Int,
    val writeOperationMaxSize: Int,
    val pageItemMaxSize: Int,
    val pageItemDefaultSize: Int
)
