package com.evrinex.autocad.crosscloudfs.onedrive

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.CategorizedErrorCode
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item

internal suspend fun OneDriveProvider.getLatestVersion(
    service: OneDriveProvider.OneDriveService,
    item: Item,
    callback: Callback1,
    provider: OneDriveProvider,
    typeName: String
) {
    // This needs two successful calls, first the item and then its version list. A failure or a
    // missing body at either step ends in onError.
    try {
        val itemResponse = service.getItem(
            item.remoteId
        )

        if (itemResponse.a.e()) {
            itemResponse.b?.let { oneDriveItem ->
                val listResponse = service.latestVersion(item.remoteId)

                if (listResponse.a.e()) {
                    listResponse.b?.let {
                        val driveType = OneDriveProvider.DriveType.parseDriveType(typeName)
                        // Only the first entry of value is used. An empty list throws here and is
                        // reported through getError(e).
                        callback.onSuccess(OneDriveProvider.toVersion(driveType, it.value[0], oneDriveItem))
                    } ?: callback.onError(
                        CategorizedErrorCode(
                            OneDriveProvider.OneDriveProviderErrorCode.OTHER.code,
                            OneDriveProvider.OneDriveProviderErrorCategory
                        )
                    )
                } else callback.onError(provider.getError(listResponse.a.n))
            } ?: callback.onError(
                CategorizedErrorCode(
                    OneDriveProvider.OneDriveProviderErrorCode.OTHER.code,
                    OneDriveProvider.OneDriveProviderErrorCategory
                )
            )
        } else callback.onError(provider.getError(itemResponse.a.n))
    } catch (e: Exception) {
        callback.onError(provider.getError(e))
    }
}
