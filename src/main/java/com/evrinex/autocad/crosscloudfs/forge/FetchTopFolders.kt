/*
 * Requests a hub project's top folders through the client's JSON API with fixed string arguments.
 */
package com.evrinex.autocad.crosscloudfs.forge

internal suspend fun fetchTopFolders(forgeClient: ForgeClient, hubId: String, projectId: String) =
    forgeClient.forgeJsonApi.topFolders(
        hubId,
        projectId,
        "0",
        "200"
    )
