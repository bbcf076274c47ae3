/*
 * Wraps a LockItem body for the item in a JsonAPIComposite and sends it through
 * forgeJsonApi.lockUnlockItem for that project.
 */
package com.evrinex.autocad.crosscloudfs.forge

import com.evrinex.autocad.crosscloudfs.forge.internal.ForgeRequestBodyGenerators

internal suspend fun ForgeClient.lockItem(remoteProjectId: String, remoteItemId: String) = forgeJsonApi.lockUnlockItem(
    remoteProjectId,
    remoteItemId,
    ForgeRequestBodyGenerators.JsonAPIComposite(
        ForgeRequestBodyGenerators.LockItem(
            remoteItemId
        )))
