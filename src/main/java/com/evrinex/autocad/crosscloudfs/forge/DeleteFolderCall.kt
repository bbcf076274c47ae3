/*
 * Sends a DeleteFolder action, wrapped as a JSON API composite, through manipulateFolder. The
 * folder id goes both into the body and into the call's path arguments, and the raw response is
 * returned.
 */
package com.evrinex.autocad.crosscloudfs.forge

import com.evrinex.autocad.crosscloudfs.forge.internal.ForgeRequestBodyGenerators

internal class DeleteFolderCall(
        private val client: ForgeClient,
        private val projectId: String,
        private val folderId: String
) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? {
        val deleteFolder = ForgeRequestBodyGenerators.FolderActions.DeleteFolder(folderId)
        val body = ForgeRequestBodyGenerators.JsonAPIComposite(deleteFolder)
        return client.forgeJsonApi.manipulateFolder(projectId, folderId, body)
    }
}
