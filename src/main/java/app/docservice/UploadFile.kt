/*
 * Sends a file body to a URL with the given headers, using PUT or POST.
 */
package app.docservice

import app.upload.FileRequestBody
import com.evrinex.autocad.services.dm.DataManagementClient

internal suspend fun DataManagementClient.uploadFile(
    operation: String,
    url: String,
    headers: Map<String, String>,
    file: FileRequestBody
) {

    // The match is exact and case-sensitive, so "put" or "Put" falls through to POST.
    if (operation == "PUT") {
        localApi.putContent(headers, url, file)
    } else {
        localApi.postContent(headers, url, file)
    }
}
