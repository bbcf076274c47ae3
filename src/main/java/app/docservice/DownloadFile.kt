/*
 * Downloads content from a URL through the client's local API.
 */
package app.docservice

import com.evrinex.autocad.services.dm.DataManagementClient

internal suspend fun DataManagementClient.downloadFile(url: String) =
    localApi.download(url)
