/*
 * Loads the drive info and converts its attributes to the Drive model; a null data field makes the
 * cast throw.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive

import com.evrinex.autocad.crosscloudfs.adskdrive.internal.DriveInfo
import com.evrinex.autocad.crosscloudfs.adskdrive.internal.ExtensionsKt
import com.evrinex.autocad.crosscloudfs.adskdrive.model.Drive

suspend fun DriveClient.loadDriveInfo(): Drive{
    val response = driveApi.getDriveInfo()
    return ExtensionsKt.toDrive(response.data?.attributes as DriveInfo)
}
