/*
 * Reads the drive's settings through the DriveClient, writes each one into the given Metadata as a
 * string, and reports the Metadata or an error to the callback; the class runs as a suspend
 * function over a CoroutineScope. If the license is not valid, it also lists the root folder's
 * items and accepts the drive only when that list has entries. Any exception along the way goes to
 * the callback through the provider's error mapping.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive

import com.evrinex.autocad.crosscloudfs.adskdrive.internal.Pagination
import com.evrinex.autocad.crosscloudfs.adskdrive.model.Drive
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.CategorizedErrorCode
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Metadata
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class DriveMetadataLoader(
    private val scope: DriveClient,
    private val metadata: Metadata,
    private val callback: Callback1<Metadata>,
    private val provider: AutodeskDriveProvider,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    /**
     * The CoroutineScope parameter shadows the DriveClient field, so every use of this.scope here
     * means the client.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Casting to Drive throws ClassCastException on any other result type, which the catch
            // below reports through the callback.
            val driveInfo = this.scope.executeRequest { this.scope.loadDriveInfo() } as Drive
            metadata.setStringValue("user_id", driveInfo.userId)
            metadata.setStringValue("collection_id", driveInfo.collectionId)
            metadata.setStringValue("root_folder_id", driveInfo.rootFolderId)
            metadata.setStringValue("polling_interval", driveInfo.pollingInterval)
            // Booleans and numbers are stored with toString, so a valid license is kept as "true".
            metadata.setStringValue("drive_license_valid", driveInfo.driveLicenseValid.toString())
            metadata.setStringValue("read_operation_max_size", driveInfo.readOperationMaxSize.toString())
            metadata.setStringValue("write_operation_max_size", driveInfo.writeOperationMaxSize.toString())
            metadata.setStringValue("page_item_max_size", driveInfo.pageItemMaxSize.toString())
            metadata.setStringValue("page_item_default_size", driveInfo.pageItemDefaultSize.toString())
            // With a valid license, success is reported at once with no further request.
            if (driveInfo.driveLicenseValid) {
                callback.onSuccess(metadata)
            } else {
                // Without a valid license the drive is only accepted when its root folder is not empty
                val result =
                    this.scope.executeRequest(
                        DriveRequestCoroutine(DriveRequestCoroutine.getFolderItems, this.scope, driveInfo.collectionId, driveInfo.rootFolderId, null, null)
                    ) as Pair<*, *>
                // The folder request returns a Pair whose first part is the item list and whose
                // second is the Pagination.
                val items = result.first as List<*>
                val pagination = result.second as Pagination
                // An empty root folder, such as a list of size 0, leads to the
                // INVALID_LICENSE_EMPTY_DRIVE error.
                if (items.isEmpty()) {
                    callback.onError(
                        CategorizedErrorCode(
                            AutodeskDriveProvider.DriveProviderErrorCode.INVALID_LICENSE_EMPTY_DRIVE.code,
                            AutodeskDriveProvider.DriveProviderErrorCategory.INSTANCE
                        )
                    )
                } else {
                    callback.onSuccess(metadata)
                }
            }
        } catch (e: Exception) {
            // The callback gets exactly one result, either success, the license error, or the
            // mapped exception.
            callback.onError(provider.getError(e))
        }
    }
}
