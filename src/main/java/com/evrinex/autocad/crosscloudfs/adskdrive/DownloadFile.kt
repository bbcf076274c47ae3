/*
 * Extension that fetches file content from a signed URL through downloadApi.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive

suspend fun DriveClient.downloadFile(signUrl: String) =
    downloadApi.download(signUrl)
