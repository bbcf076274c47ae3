/*
 * Renames a folder: it builds a rename action from the folder id and the new name, wraps it in a
 * JSON API composite body, and returns the folder the API sends back.
 */
package com.evrinex.autocad.crosscloudfs.forge

import com.evrinex.autocad.crosscloudfs.forge.internal.ForgeRequestBodyGenerators

internal suspend fun renameFolderCall(client: ForgeClient, projectID: String, folderID: String, newName: String): ForgeTypes.Folder {
    val renameRequest = ForgeRequestBodyGenerators.FolderActions.RenameFolder(folderID, newName)

    return client.forgeJsonApi.manipulateFolder(projectID,
        folderID,
        ForgeRequestBodyGenerators.JsonAPIComposite(renameRequest))
}
