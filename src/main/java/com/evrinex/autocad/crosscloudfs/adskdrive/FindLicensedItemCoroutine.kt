package com.evrinex.autocad.crosscloudfs.adskdrive

import analytics2.AnalyticsCoroutine
import com.evrinex.autocad.crosscloudfs.adskdrive.model.DriveItem
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.CategorizedErrorCode

internal suspend fun findLicensedItem(
    drive: DriveClient,
    accountId: String,
    name: String,
    provider: AutodeskDriveProvider,
    licenseValid: String,
    callback: Callback1
): Unit {
    try {
        var response = drive.executeRequest(
            AnalyticsCoroutine(
                drive,
                accountId,
                arrayOf(name),
                null,
                1
            )
        ) as List<*>
        // Exactly one match is required. An empty or ambiguous result reports INVALID_RESPONSE.
        if (response.size == 1) {
            var item = provider.getItemFrom(response.single() as DriveItem)
            // The caller's licenseValid string is stored on the item before the callback sees it.
            item.metadata["drive_license_valid"] = licenseValid
            callback.onSuccess(item)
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
