/*
 * Returns pageSize paired with the items fetched through client.executeRequest, where pageSize is
 * also passed as fetchContents' offset.
 */
package com.evrinex.autocad.crosscloudfs.forge

suspend fun fetchContentsWithCount(
    pageSize: Int,
    client: ForgeClient,
    projectId: String,
    itemId: String?
): Pair<Int, List<ForgeTypes.ForgeItem>> {
    return Pair(
        pageSize,
        client.executeRequest(
            { fetchContents(client, projectId, itemId, pageSize) })
    )
}
