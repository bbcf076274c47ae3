/*
 * Uploads a local document as a new version of an existing remote file, overwriting on conflict,
 * then fetches the file and version records and passes both to the callback. The publish lambda
 * stores the returned ids in the caller's Ref holders and forwards them to newVersion. Upload
 * progress goes through a Progress2Lambda built from the callback and task. Missing ids, or a
 * version that fails to convert, end in onError with a categorized code.
 */
package com.evrinex.autocad.crosscloudfs.acaddm

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback2
import com.evrinex.autocad.crosscloudfs.core.cloudfs.InfoCallback2
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Version
import com.evrinex.autocad.services.AcadServices
import com.evrinex.autocad.services.dm.model.Entry
import dm.types.ConflictPolicy
import dm.types.FileOrigin
import kotlin.jvm.internal.Ref
import app.checks.w_2

internal suspend fun uploadVersion(
    services: AcadServices,
    file: Item,
    newDocumentId: String,
    newDocumentVersion: String,
    source: FileOrigin,
    fileId: Ref.ObjectRef<String?>,
    fileVersionId: Ref.ObjectRef<String?>,
    callback: Callback2<Item, Version>,
    provider: AcadDMProvider,
    newVersion: InfoCallback2<String, String>,
    task: w_2
) {
    try {
        services.files.uploadLocalFile(newDocumentId, file.remoteId, newDocumentVersion,
            ConflictPolicy.Overwrite, source,
            { id, versionId ->
                fileId.element = id
                fileVersionId.element = versionId
                newVersion.onPublish(id, versionId)
            }, Progress2Lambda(callback, task, 0) as (Long, Long) -> Unit)
        // did not get file ID or version ID
        if (fileId.element == null || fileVersionId.element == null) {
            callback.onError(provider.createCategorizedErrorCode(AcadDMProvider.AcadDMProviderErrorCode.INVALID_UPLOAD_RESPONSE_VERSION_ID.code))
            return
        }
        val fileInfo = services.files.getFile(fileId.element!!)
        val versionInfo = services.files.getVersion(fileVersionId.element!!)
        // toVersion may give null. The return inside let skips the INVALID_RESPONSE error below
        // once onSuccess has been called.
        AcadDMProvider.toVersion(versionInfo)?.let { version ->
            callback.onSuccess(AcadDMProvider.toItem(fileInfo), version)
            return
        } // didn't get a valid version
        callback.onError(provider.createCategorizedErrorCode(AcadDMProvider.AcadDMProviderErrorCode.INVALID_RESPONSE.code))
    } catch (e: Exception) {
        // Exceptions from the upload, the fetches, the lambdas or the callback all pass through
        // provider.getError.
        callback.onError(provider.getError(e))
    }
}
