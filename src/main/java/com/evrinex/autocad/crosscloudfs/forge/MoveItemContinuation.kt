/*
 * Moves an item into a target folder of a project. moveItem wraps a MoveItem body in a JSON:API
 * composite and returns the item that the API sends back.
 */
package com.evrinex.autocad.crosscloudfs.forge

import com.evrinex.autocad.crosscloudfs.forge.internal.ForgeRequestBodyGenerators

class MoveItemContinuation(
    val client: ForgeClient,
    val projectId: String,
    val itemId: String,
    val targetFolderId: String
) {

    suspend fun moveItem(): ForgeTypes.Item {
        val body = ForgeRequestBodyGenerators.JsonAPIComposite(
            ForgeRequestBodyGenerators.MoveItem(
                itemId,
                targetFolderId
            )
        )
        return client.forgeJsonApi.moveItem(projectId, itemId, body)
    }

}
