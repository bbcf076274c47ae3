package com.evrinex.autocad.crosscloudfs.forge

/**
 * Class responsible for fetching the hub information
 */
internal class GetHubCall (
        private val client: ForgeClient,
        private val hubId: String
) {
    /**
     * The hub is returned as the JSON API gives it, and errors propagate.
     */
    suspend fun run() = client.forgeJsonApi.hub(hubId)
}
