package com.evrinex.autocad.crosscloudfs.forge

import com.evrinex.autocad.crosscloudfs.forge.internal.ForgeRequestBodyGenerators

/**
 * Creates a folder named [folderName] of type [folderExtType] under [parentFolderId].
 */
internal suspend fun createFolderCall(client: ForgeClient, projectId: String, folderName: String, folderExtType: String, parentFolderId: String) =
    client.forgeJsonApi.createFolder(
        projectId,
        ForgeRequestBodyGenerators.JsonAPIComposite(
            ForgeRequestBodyGenerators.CreateFolder(folderName, folderExtType, parentFolderId)))

/**
 * Searches [folderId] for versions whose name contains [name], limited to [fileTypes] when given.
 */
internal suspend fun searchCall(client: ForgeClient, projectId: String, folderId: String, name: String, fileTypes: Array<String>?) =
    client.forgeJsonApi.search(projectId, folderId, name, fileTypes, null, null)

/**
 * Renames a file by publishing a copy of version [versionId] under [newName].
 */
internal suspend fun renameItemCall(client: ForgeClient, projectId: String, versionId: String, newName: String) =
    client.forgeJsonApi.renameBIM360File(
        projectId,
        versionId,
        ForgeRequestBodyGenerators.JsonAPIComposite(ForgeRequestBodyGenerators.RenameItem(newName)))

/**
 * Copies version [versionId] as a new item named [newName] in [parentFolderId].
 */
internal suspend fun copyItemCall(client: ForgeClient, projectId: String, versionId: String, newName: String, parentFolderId: String) =
    client.forgeJsonApi.copyItem(
        projectId,
        versionId,
        ForgeRequestBodyGenerators.JsonAPICompositeWithIncluded(
            ForgeRequestBodyGenerators.CopyItem(newName, parentFolderId)))

/**
 * Creates an item named [itemName] in [parentFolderId] whose first version is the uploaded [storageId].
 */
internal suspend fun createItemCall(client: ForgeClient, projectId: String, itemName: String, parentFolderId: String, storageId: String, itemExtType: String, versionExtType: String) =
    client.forgeJsonApi.createItem(
        projectId,
        ForgeRequestBodyGenerators.JsonAPICompositeWithIncluded(
            ForgeRequestBodyGenerators.CreateItem(itemName, parentFolderId, storageId, itemExtType, versionExtType)))
