/*
 * Sends one JSON API composite command to a project that grants the given permission types for an
 * item type and role.
 */
package com.evrinex.autocad.crosscloudfs.forge

import com.evrinex.autocad.crosscloudfs.forge.internal.ForgeRequestBodyGenerators

internal class SetPermissionsCall(
        private val client : ForgeClient,
        private val projectId: String,
        private val grants: ArrayList<ForgeTypes.PermissionType>,
        private val itemType: ForgeTypes.ItemType,
        private val role: String) {

    suspend fun run() =
        with(client) {
            // The permission command is wrapped in a composite body before sendCommand sends it to
            // the project.
            forgeJsonApi.sendCommand(projectId,
                    ForgeRequestBodyGenerators.JsonAPIComposite(
                            ForgeRequestBodyGenerators.PermissionCommand(grants, itemType, role)))
        }
}
