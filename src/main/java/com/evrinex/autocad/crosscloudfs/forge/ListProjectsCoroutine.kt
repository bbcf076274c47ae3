/*
 * Forwards a hub id to forgeJsonApi.projects with the fixed arguments "0" and "200".
 */
package com.evrinex.autocad.crosscloudfs.forge

internal suspend fun ForgeClient.listProjects(remoteHubId: String) = forgeJsonApi.projects(remoteHubId, "0", "200")
