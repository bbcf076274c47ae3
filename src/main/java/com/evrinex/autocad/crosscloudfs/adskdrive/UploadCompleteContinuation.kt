/*
 * Finishes a Drive upload and starts a Data Management one. UploadCompleteContinuation puts the
 * folder, name, local file size and upload key into a typed request envelope, posts it for the
 * upload id and converts the reply to an item. InitializeUpload turns a conflict policy and file
 * origin into the arguments of a prepare-upload call.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive

import com.evrinex.autocad.crosscloudfs.adskdrive.internal.DriveData
import com.evrinex.autocad.crosscloudfs.adskdrive.internal.DriveObject
import com.evrinex.autocad.crosscloudfs.adskdrive.internal.FileUploadCompleteV2RequestInfo
import com.evrinex.autocad.crosscloudfs.adskdrive.internal.FileUploadInfoV2
import com.evrinex.autocad.crosscloudfs.adskdrive.internal.ExtensionsKt
import com.evrinex.autocad.crosscloudfs.adskdrive.model.DriveItem as Item
import com.evrinex.autocad.services.dm.DataManagementClient
import com.evrinex.autocad.services.dm.internal.data.PrepareForUploadResult as DMHubUploadSupportInformationResponse
import dm.types.ConflictPolicy
import dm.types.FileOrigin
import java.io.File

internal suspend fun DriveClient.UploadCompleteContinuation(
    projectId: String,
    data: DriveData<DriveObject<FileUploadInfoV2>>,
    folderUrn: String,
    resourceName: String,
    localFile: File
): Item? {
    val body = data.data
    // Size is read from the file at this moment. The uploadKey and id are asserted non-null, and
    // uploadFile calls this only after checking both.
    val upload = FileUploadCompleteV2RequestInfo(
        folderUrn,
        resourceName,
        localFile.length(),
        body.attributes.uploadKey!!
    )
    // The envelope's type string is the request class's simple name.
    val item = DriveData<DriveObject<FileUploadCompleteV2RequestInfo>>(
        DriveObject(
            null,
            FileUploadCompleteV2RequestInfo::class.simpleName ?: "",
            upload
        )
    )
    val resp = api.uploadFileComplete(projectId, body.id!!, item)

    return ExtensionsKt.toItem(resp.data)
}

internal suspend fun DataManagementClient.InitializeUpload(
    folderRef: String,
    resourceName: String,
    localFile: File,
    conflictPolicy: ConflictPolicy,
    fileOrigin: FileOrigin
): DMHubUploadSupportInformationResponse {

    val size = localFile.length()
    // Only ConflictPolicy.Overwrite yields true; every other policy passes false.
    val overwrite = conflictPolicy == ConflictPolicy.Overwrite
    // The last argument is always true here.
    return api.prepareUploadNewDrawing(
        folderRef,
        resourceName,
        size,
        overwrite,
        fileOrigin.value,
        true
    )
}
