/*
 * Builds account metadata by requesting the signed-in user and then the drive, in that order, and
 * passes the result to the callback. The drive is requested only after the user request succeeds
 * with a body, and the first failure reports its error and stops. On success, the user's id, the
 * user's principal name and the drive type are written into a Metadata built from the caller's
 * map.
 */
package com.evrinex.autocad.crosscloudfs.onedrive

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.CategorizedErrorCode
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Metadata
import com.evrinex.autocad.crosscloudfs.onedrive.OneDriveProvider.Drive
import com.evrinex.autocad.crosscloudfs.onedrive.OneDriveProvider.OneDriveProviderErrorCategory
import com.evrinex.autocad.crosscloudfs.onedrive.OneDriveProvider.OneDriveProviderErrorCode
import com.evrinex.autocad.crosscloudfs.onedrive.OneDriveProvider.OneDriveService
import retrofit2.Response

internal suspend fun fetchMetadata(
    service: OneDriveService,
    callback: Callback1<Metadata>,
    provider: OneDriveProvider,
    map: HashMap<String, String>
) {
    try {
        // Non-success statuses are turned into error codes by provider.getError.
        val userResponse = service.getUser()
        if (!userResponse.raw().isSuccessful) {
            callback.onError(
                provider.getError(
                    userResponse.raw().code
                )
            )
            return
        }
        val user = userResponse.body()
        // A successful response with no body is reported as the generic OTHER error.
        if (user == null) {
            callback.onError(
                CategorizedErrorCode(
                    OneDriveProviderErrorCode.OTHER.code,
                    OneDriveProviderErrorCategory
                )
            )
            return
        }
        val driveResponse: Response<Drive> = service.getDrive()
        if (driveResponse.raw().isSuccessful) {
            val drive = driveResponse.body()
            if (drive != null) {
                val metadata = Metadata(map)
                metadata.setStringValue("mapping_id", user.id)
                metadata.setStringValue("user_email", user.userPrincipalName)
                metadata.setStringValue("drive_type", drive.driveType)
                callback.onSuccess(metadata)
            } else {
                callback.onError(
                    CategorizedErrorCode(
                        OneDriveProviderErrorCode.OTHER.code,
                        OneDriveProviderErrorCategory
                    )
                )
            }
        } else {
            callback.onError(provider.getError(driveResponse.raw().code))
        }
    } catch (exception: Exception) {
        // Network or parsing exceptions from either call are mapped by getError.
        callback.onError(provider.getError(exception))
    }
}
