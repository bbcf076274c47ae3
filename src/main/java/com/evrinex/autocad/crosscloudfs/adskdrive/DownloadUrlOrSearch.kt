/*
 * Drive extensions that get a download URL for one item and search a project, mapping each search
 * result to DriveItem.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive

import com.evrinex.autocad.crosscloudfs.adskdrive.internal.FileDownload
import com.evrinex.autocad.crosscloudfs.adskdrive.internal.ExtensionsKt
import com.evrinex.autocad.crosscloudfs.adskdrive.model.DriveItem as Item

suspend fun DriveClient.downloadUrl(projectId: String, itemId: String): String? {
    val response = driveApi.getDownloadFileUrl(projectId, itemId)
    // If data is null the cast throws, so a null return can only come from downloadUrl itself.
    val downloadDetails = response.data?.attributes as FileDownload
    return downloadDetails.downloadUrl
}

suspend fun DriveClient.searchItems(projectId: String, query: String): List<Item> {
    val response = driveApi.search(projectId, query, null, null)
    return response.data.map { ExtensionsKt.toItem(it) }
}
