/*
 * Fetches one hub project through the JSON API, passing fixed arguments "0" and "200".
 */
package com.evrinex.autocad.crosscloudfs.forge

internal suspend fun fetchProject(client: ForgeClient, hubID: String, projectID: String) = client.forgeJsonApi.project(hubID, projectID, "0", "200")
