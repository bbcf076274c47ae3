package com.evrinex.autocad.crosscloudfs.forge

/**
 * Fetches and returns the contents of the Project/item.
 */
suspend fun fetchContents(
    client: ForgeClient,
    projectId: String,
    itemId: String?,
    offset: Int
): List<ForgeTypes.ForgeItem> {
    // Requests one page of up to 200 entries starting at offset, with numbers sent as strings.
    return client.forgeJsonApi.contents(
        projectId,
        itemId,
        offset.toString(),
        200.toString(),
        false
    )
}
