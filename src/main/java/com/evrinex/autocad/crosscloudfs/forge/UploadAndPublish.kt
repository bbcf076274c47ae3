package com.evrinex.autocad.crosscloudfs.forge

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback2
import com.evrinex.autocad.crosscloudfs.core.cloudfs.CategorizedErrorCode
import com.evrinex.autocad.crosscloudfs.core.cloudfs.InfoCallback2
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Version
import com.evrinex.autocad.crosscloudfs.forge.internal.URN
import app.checks.w_2

/**
 * Create and upload the file to the given destination, seal and publish the
 * storage and handle callback on successful creation of an item on the given
 * location. It also provides "onPublish" callback to complete the submission
 * of publishing
 *
 * @param forgeClient            ForgeClient instance
 * @param hubId                  Hub id
 * @param projectId              Project id
 * @param folderId               Folder id
 * @param sourceFilePath         File path
 * @param fileExtensionType      File extension type
 * @param forgeProvider          ForgeProvider instance
 * @param uploadError            item whose metadata is used for the created item
 * @param progressCallback       progress callback
 * @param iCallback              info callback
 */
suspend fun uploadAndPublish(
    forgeClient: ForgeClient,
    hubId: String,
    projectId: String,
    folderId: String,
    sourceFilePath: String,
    fileExtensionType: String,
    forgeProvider: ForgeProvider,
    uploadError: Item,
    progressCallback: Callback2<Item, Version>,
    progressListener: w_2,
    iCallback: InfoCallback2<String, String>
) {
    // Each step needs the one before it: storage, signed URL, upload, completion, then item
    // creation. Any exception is passed to progressCallback.onError and is not rethrown.
    try {
        // Create storage
        val urn = forgeClient.executeRequest(CreateStorageCall(forgeClient, hubId, projectId, folderId)) as URN
        // Get upload Url
        val signedUploadUrl =
            forgeClient.executeRequest { GetUploadUrlCall(urn, forgeClient).run() } as OSSTypes.SignedUploadUrl
        // Upload file
        forgeClient.uploadFile(
            sourceFilePath,
            signedUploadUrl
        ) { sent: Long, total: Long ->
            progressCallback.onProgress(
                sent.toDouble() / total
            )
        }
        // Complete upload
        forgeClient.executeRequest { completeUploadCall(urn, forgeClient, signedUploadUrl) }
        // create item in the folder
        val itemType: String
        val versionType: String
        // BIM360 folder extension types take the BIM360 file and version type ids. Every other
        // extension type gets the core ids.
        if (ForgeTypes.ForgeItem.Bim360.isFolder(fileExtensionType)) {
            itemType = ForgeTypes.TypeIds.FILE_TYPE_BIM360.toString()
            versionType = ForgeTypes.TypeIds.VERSION_TYPE_BIM360.toString()
        } else {
            itemType = ForgeTypes.TypeIds.FILE_TYPE_CORE.toString()
            versionType = ForgeTypes.TypeIds.VERSION_TYPE_CORE.toString()
        }
        val resp = forgeClient.executeRequest { createItemCall(
                forgeClient,
                hubId,
                projectId,
                folderId,
                urn.getUrnString(),
                itemType,
                versionType
            ) } as ForgeTypes.Item
        // construct item from the response
        val item = forgeProvider.getItemFrom(
            resp,
            uploadError.metadata
        )
        // item's tip contains version info
        val t = resp.tip
        // Without a tip no version can be built. The caller gets INVALID_ITEM, and onPublish is
        // never called.
        if (t != null) {
            // construct version from the response
            val v: Version = forgeProvider.getVersionFrom(t)
            // onPublish runs before onSuccess. A missing or null version id is sent as an empty
            // string.
            iCallback.onPublish(item.remoteId, v.metadata["id"] as String? ?: "")
            progressCallback.onSuccess(item, v)
        } else {
            progressCallback.onError(
                CategorizedErrorCode(
                    ForgeProvider.ForgeErrorCode.INVALID_ITEM.code,
                    ForgeProvider.ForgeErrorCategory
                )
            )
        }
    } catch (e: Exception) {
        // Failures in storage, upload, completion or item creation all end up here as one
        // categorized error.
        progressCallback.onError(forgeProvider.getError(e))
    }
}
