/*
 * Moves a folder into another folder of the same project. moveFolder wraps a MoveFolder action in
 * a JSON:API composite body and returns the folder that the API sends back.
 */
package com.evrinex.autocad.crosscloudfs.forge

import com.evrinex.autocad.crosscloudfs.forge.internal.ForgeRequestBodyGenerators

class MoveFolderContinuation(
    val client: ForgeClient,
    val projectId: String,
    val folderId: String,
    val targetFolderId: String
) {

    suspend fun moveFolder(): ForgeTypes.Folder {
        val body = ForgeRequestBodyGenerators.JsonAPIComposite(
            ForgeRequestBodyGenerators.FolderActions.MoveFolder(
                folderId,
                targetFolderId
            )
        )
        return client.forgeJsonApi.manipulateFolder(projectId, folderId, body)
    }

}
