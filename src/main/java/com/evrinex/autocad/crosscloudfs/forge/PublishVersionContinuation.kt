/*
 * Uploads a local file as a new version of an item in a project folder and reports progress and
 * the result to callbacks. publish runs its steps in a fixed order: create storage, get a signed
 * upload URL, upload, complete the upload, then create a version that points at the stored object.
 * Each step needs the result of the step before it. Any exception ends the sequence and goes to
 * callback.onError.
 */
package com.evrinex.autocad.crosscloudfs.forge

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback2
import com.evrinex.autocad.crosscloudfs.core.cloudfs.InfoCallback2
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Version
import com.evrinex.autocad.crosscloudfs.forge.internal.URN

internal class PublishVersionContinuation(
    val client: ForgeClient,
    val projectId: String,
    val item: Item,
    val folderId: String,
    val localPath: String,
    val comment: String,
    val provider: ForgeProvider,
    val infoCallback: InfoCallback2<Item, Version>,
    val callback: Callback2<Item, Version>,
    val progressListener: app.checks.w_2?
) {

    suspend fun publish() {
        try {
            val fileName = item.name
            val urn = client.executeRequest(
                CreateStorageCall(
                    client,
                    projectId,
                    fileName,
                    folderId
                )
            ) as URN
            val uploadUrl = client.executeRequest { GetUploadUrlCall(urn, client).run() } as OSSTypes.SignedUploadUrl

            // Upload progress fills only the range 0 to 0.95, so 50 of 100 bytes sent reports
            // 0.475.
            client.uploadFile(
                localPath,
                uploadUrl
            ) { sent: Long, total: Long -> callback.onProgress(sent.toDouble() / total * 0.95) }

            client.executeRequest { completeUploadCall(
                    urn,
                    client,
                    uploadUrl
                ) }
            val objectUrn = urn.urnString

            val forgeVersion = client.executeRequest(
                CreateVersionCall(
                    client,
                    projectId,
                    fileName,
                    folderId,
                    objectUrn,
                    comment
                )
            ) as ForgeTypes.Version
            // The API's version is converted with provider.getVersionFrom before either callback
            // sees it.
            val version = provider.getVersionFrom(forgeVersion)

            infoCallback.onPublish(item, version)
            callback.onSuccess(item, version)
        } catch (ex: Exception) {
            callback.onError(provider.getError(ex))
        }
    }

}
