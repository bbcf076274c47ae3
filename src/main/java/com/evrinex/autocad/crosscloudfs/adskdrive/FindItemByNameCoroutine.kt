package com.evrinex.autocad.crosscloudfs.adskdrive

import analytics2.AnalyticsCoroutine
import com.evrinex.autocad.crosscloudfs.adskdrive.model.DriveItem
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.CategorizedErrorCode

internal suspend fun findItemByName(
    drive: DriveClient,
    parentFolderId: String,
    name: String,
    callback: Callback1,
    provider: AutodeskDriveProvider
): Unit {
    try {
        // The search is scoped to parentFolderId and matches only this single name.
        var response = drive.executeRequest(
            AnalyticsCoroutine(
                drive,
                parentFolderId,
                arrayOf(name),
                null,
                1
            )
        ) as List<*>
        // Exactly one match is required. Zero or several results both report INVALID_RESPONSE
        // instead of picking one.
        if (response.size == 1) {
            callback.onSuccess(provider.getItemFrom(response.single() as DriveItem))
        } else {
            callback.onError(
                CategorizedErrorCode(
                    AutodeskDriveProvider.DriveProviderErrorCode.INVALID_RESPONSE.code,
                    AutodeskDriveProvider.DriveProviderErrorCategory
                )
            )
        }
    } catch (e: Exception) {
        callback.onError(provider.getError(e))
    }
}
