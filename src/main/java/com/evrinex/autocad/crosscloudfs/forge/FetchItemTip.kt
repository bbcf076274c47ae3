/*
 * Passes a project id and item id to the client's tip request.
 */
package com.evrinex.autocad.crosscloudfs.forge

internal suspend fun fetchItemTip(forgeClient: ForgeClient, projectId: String, itemId: String) =
    forgeClient.forgeJsonApi.tip(projectId, itemId)
