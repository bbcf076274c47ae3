/*
 * Wraps one suspending JSON API request listing the items of a hub project.
 */
package com.evrinex.autocad.crosscloudfs.forge

/**
 * Class responsible for fetching items
 */
internal class GetItemsCall (
        private val client: ForgeClient,
        private val hubId: String,
        private val projectId: String
) {
    suspend fun run() = client.forgeJsonApi.items(hubId, projectId, true)
}
