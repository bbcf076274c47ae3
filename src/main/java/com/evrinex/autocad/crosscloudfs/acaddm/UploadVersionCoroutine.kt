/*
 * Uploads a local file as a new version of a remote file, then reads the file and the new version
 * back and reports both to the callback together. The upload call gets a publish lambda, which
 * shares a new w_2 holder, and a progress lambda. The version id is taken from that holder after
 * the upload returns. A missing id or an unconvertible version ends in a categorized error, and
 * the provider's getError handles any exception.
 */
package com.evrinex.autocad.crosscloudfs.acaddm

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback2
import com.evrinex.autocad.crosscloudfs.core.cloudfs.InfoCallback2
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Version
import com.evrinex.autocad.services.AcadServices
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import app.checks.w_2
import dm.types.ConflictPolicy
import dm.types.FileOrigin

class UploadVersionCoroutine(
    private val services: AcadServices,
    private val remoteId: String,
    private val localPath: String,
    private val uploadOptions: ConflictPolicy,
    private val callback: Callback2<Item, Version>,
    private val self: AcadDMProvider,
    private val infoCallback: InfoCallback2<Item, Version>,
    private val item: Item,
    private val version: Version,
    private val ref: w_2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // 上传后取回新版本号，再获取条目与该版本：成功时调用 onSuccess(Item, Version)，否则调用 onError
        try {
            // This local holder shadows the ref field: the publish lambda gets this one, while the
            // progress lambda gets the field.
            val ref = w_2()
            services.files.uploadFileByPath(
                remoteId,
                localPath,
                FileOrigin.Uploaded,
                ItemPublishLambda(ref, infoCallback, item, version) as (String, String) -> Unit,
                Progress2Lambda(callback, this.ref, 1) as (Long, Long) -> Unit
            )
            // The id is read only after uploadFileByPath returns, and null here counts as a
            // missing version id.
            val string: String? = ref.d as String?
            if (string == null) {
                callback.onError(self.createCategorizedErrorCode(AcadDMProvider.AcadDMProviderErrorCode.INVALID_UPLOAD_RESPONSE_VERSION_ID.code))
                return
            }
            // The item is read again by item.remoteId, not by the remoteId the upload targeted,
            // and is paired with the version fetched by the id read above.
            val entry = services.files.getFile(item.remoteId)
            val versionEntry = services.files.getVersion(string)
            val uploadedVersion = AcadDMProvider.toVersion(versionEntry)
            if (uploadedVersion != null) {
                callback.onSuccess(AcadDMProvider.toItem(entry), uploadedVersion)
            } else {
                callback.onError(self.createCategorizedErrorCode(AcadDMProvider.AcadDMProviderErrorCode.INVALID_RESPONSE.code))
            }
        } catch (e: Exception) {
            callback.onError(self.getError(e))
        }
    }
}
