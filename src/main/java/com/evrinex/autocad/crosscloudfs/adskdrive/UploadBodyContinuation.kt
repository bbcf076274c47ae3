/*
 * Sends a prepared ProgressRequestBody to the given signed upload URL through the uploadApi client
 * and returns nothing.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive

import com.evrinex.autocad.crosscloudfs.adskdrive.internal.ProgressRequestBody

internal suspend fun DriveClient.UploadBodyContinuation(
    uploadUrl: String,
    body: ProgressRequestBody
) {
    uploadApi.upload(
        uploadUrl,
        body
    )
}
