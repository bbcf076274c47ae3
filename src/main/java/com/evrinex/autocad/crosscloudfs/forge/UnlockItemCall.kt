/*
 * Sends an UnlockItem body, wrapped as a JSON API composite, through lockUnlockItem. The project
 * and item ids both go into the call, and the response is returned unchanged.
 */
package com.evrinex.autocad.crosscloudfs.forge

import com.evrinex.autocad.crosscloudfs.forge.internal.ForgeRequestBodyGenerators

internal class UnlockItemCall(
        private val client: ForgeClient,
        private val projectId: String,
        private val itemId: String
) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? {
        val unlockItem = ForgeRequestBodyGenerators.UnlockItem(itemId)
        val body = ForgeRequestBodyGenerators.JsonAPIComposite(unlockItem)
        return client.forgeJsonApi.lockUnlockItem(projectId, itemId, body)
    }
}
