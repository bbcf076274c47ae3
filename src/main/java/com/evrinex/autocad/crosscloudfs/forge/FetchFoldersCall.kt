/*
 * Fetches a project's top folders within a hub, passing null for both optional arguments.
 */
package com.evrinex.autocad.crosscloudfs.forge

suspend fun fetchFolders(
    client: ForgeClient,
    hubId: String,
    projectId: String
): List<ForgeTypes.Folder> {
    return client.forgeJsonApi.topFolders(hubId, projectId, null, null)
}
