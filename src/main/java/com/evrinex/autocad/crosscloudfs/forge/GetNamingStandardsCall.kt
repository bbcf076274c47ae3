package com.evrinex.autocad.crosscloudfs.forge

import kotlin.jvm.internal.Ref

/**
 * Retrieves the naming standards for a project.
 */
suspend fun getNamingStandards(
    client: ForgeClient,
    projectId: Ref.ObjectRef<String>,
    hubId: String
): ArrayList<ForgeTypes.NamingSchema<*>> {
    // Only the ref's current element is read; the ref is never written.
    return client.forgeApi.getNamingStandards(projectId.element, hubId)
}
