/*
 * Builds a CreateVersion body from the item id, source URN, version name and type. The body is
 * wrapped in a JSON API composite and sent to manipulateVersion for the project. The untyped
 * response is returned to the invoker as is.
 */
package com.evrinex.autocad.crosscloudfs.forge

import com.evrinex.autocad.crosscloudfs.forge.internal.ForgeRequestBodyGenerators

internal class CreateVersionCall(
        private val client: ForgeClient,
        private val projectId: String,
        private val itemId: String,
        private val sourceUrn: String,
        private val versionName: String,
        private val versionType: String
) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? {
        val createVersion = ForgeRequestBodyGenerators.CreateVersion(itemId, sourceUrn, versionName, versionType)
        val body = ForgeRequestBodyGenerators.JsonAPIComposite(createVersion)
        return client.forgeJsonApi.manipulateVersion(projectId, body)
    }
}
