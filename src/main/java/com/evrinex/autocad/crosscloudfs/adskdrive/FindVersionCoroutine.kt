package com.evrinex.autocad.crosscloudfs.adskdrive

import analytics2.AnalyticsCoroutine
import com.evrinex.autocad.crosscloudfs.adskdrive.model.DriveItem
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.CategorizedErrorCode
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item

internal suspend fun findVersion(
    drive: DriveClient,
    accountId: String,
    sourceItem: Item,
    callback: Callback1,
    provider: AutodeskDriveProvider
): Unit {
    try {
        // The search is by the source item's remote id, and the single match is turned into a
        // version, not an item.
        var response = drive.executeRequest(
            AnalyticsCoroutine(
                drive,
                accountId,
                arrayOf(sourceItem.remoteId),
                null,
                1
            )
        ) as List<*>
        // Zero or several matches are reported as INVALID_RESPONSE, never as a partial result.
        if (response.size == 1) {
            callback.onSuccess(provider.getVersionFrom(response.single() as DriveItem))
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
