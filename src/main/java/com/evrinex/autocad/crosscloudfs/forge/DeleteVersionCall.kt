/*
 * Wraps a DeleteVersion body in a JSON API composite and posts it through manipulateVersion.
 * CreateVersionCall uses that same call, so here only the body selects the action.
 */
package com.evrinex.autocad.crosscloudfs.forge

import com.evrinex.autocad.crosscloudfs.forge.internal.ForgeRequestBodyGenerators

internal class DeleteVersionCall(
        private val client: ForgeClient,
        private val projectId: String,
        private val versionId: String
) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? {
        val deleteVersion = ForgeRequestBodyGenerators.DeleteVersion(versionId)
        val body = ForgeRequestBodyGenerators.JsonAPIComposite(deleteVersion)
        return client.forgeJsonApi.manipulateVersion(projectId, body)
    }
}
