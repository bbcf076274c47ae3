/*
 * Deletes an entry by id; type 0 deletes a file, any other value deletes a folder.
 */
package app.docservice

import com.evrinex.autocad.services.dm.DataManagementClient

internal suspend fun DataManagementClient.deleteEntry(id: String, type: Int) =
    if (type == 0) {
        // file
        api.deleteFile(id)
    } else {
        // folder
        api.deleteFolder(id)
    }
