package com.evrinex.autocad.crosscloudfs.forge

/**
 * Fetch hubs
 *
 * @param forgeClient Forge Client instance
 */
internal suspend fun fetchHubs(forgeClient: ForgeClient, accountId: String) =
    forgeClient.forgeJsonApi.hubs(
        accountId,
        "0",
        "200"
    )
