/*
 * Runs one of four write requests against a drive through client.api, picked by a Case value, and
 * returns the outcome as Any?. Each branch wraps a request-info object in DriveObject and
 * DriveData, tagged with that request class's simple name, then calls the matching API method.
 * Create-folder, move and rename convert the response data with ExtensionsKt.toItem, while
 * upload-start returns the raw response. The folderId and name fields are reused with a different
 * role in each case.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive

import kotlin.coroutines.Continuation

import com.evrinex.autocad.crosscloudfs.adskdrive.internal.DriveData
import com.evrinex.autocad.crosscloudfs.adskdrive.internal.DriveObject
import com.evrinex.autocad.crosscloudfs.adskdrive.internal.FileMoveRequestFileAttributes
import com.evrinex.autocad.crosscloudfs.adskdrive.internal.FileMoveRequestInfo
import com.evrinex.autocad.crosscloudfs.adskdrive.internal.FileUploadStartV2RequestInfo
import com.evrinex.autocad.crosscloudfs.adskdrive.internal.FolderCreateRequestInfo
import com.evrinex.autocad.crosscloudfs.adskdrive.internal.ItemUpdateRequestInfo
import com.evrinex.autocad.crosscloudfs.adskdrive.internal.ExtensionsKt

/**
 * Holds the arguments for one mutation; invoke can be called repeatedly and sends a fresh request
 * each time, so callers must cast its Any? result to what the chosen case yields.
 */
internal class DriveMutationCoroutine(
    private val case: Case,
    private val client: DriveClient,
    private val driveId: String,
    private val folderId: String,
    private val name: String,
) : suspend () -> Any? {

    /** The form the callers build it in: the case by its ordinal, after the continuation slot. */
    constructor(client: DriveClient, driveId: String, folderId: String, name: String, completion: Continuation<*>?, case: Int) :
        this(Case.values()[case], client, driveId, folderId, name)

    override suspend fun invoke(): Any? {
        return when(case) {
            Case.CREATE_FOLDER -> {
                val requestInfo = FolderCreateRequestInfo(name)
                val data = DriveData(DriveObject(null, FolderCreateRequestInfo::class.simpleName ?: "", requestInfo))
                ExtensionsKt.toItem(client.api.createFolder(driveId, folderId, data).data)
            }
            Case.MOVE -> {
                val requestInfo = FileMoveRequestInfo(
                    folderId,
                    arrayOf(
                        FileMoveRequestFileAttributes(name)
                    )
                )
                val data = DriveData(DriveObject(null, FileMoveRequestInfo::class.simpleName ?: "", requestInfo))
                // moveFile answers with a list and only its first entry becomes the result;
                // first() throws NoSuchElementException if that list is empty.
                ExtensionsKt.toItem(client.api.moveFile(driveId, data).data.first())
            }
            Case.RENAME -> {
                val requestInfo = ItemUpdateRequestInfo(name)
                val data = DriveData(DriveObject(null, ItemUpdateRequestInfo::class.simpleName ?: "", requestInfo))
                // Here folderId fills the item-id slot of updateItem, and name is the only field
                // sent in the update.
                ExtensionsKt.toItem(client.api.updateItem(driveId, folderId, data).data)
            }
            Case.UPLOAD_FILE -> {
                val requestInfo = FileUploadStartV2RequestInfo(folderId, name)
                val data = DriveData(DriveObject(null, FileUploadStartV2RequestInfo::class.simpleName ?: "", requestInfo))
                // Unlike the other cases, the upload-start response is returned unconverted.
                client.api.uploadFileStart(driveId, data)
            }
        }
    }

    /**
     * The int constructor picks an entry with values()[case], so entry order is part of the
     * contract: reordering remaps existing callers, and an int outside 0..3 throws
     * ArrayIndexOutOfBoundsException.
     */
    enum class Case {
        CREATE_FOLDER,
        MOVE,
        RENAME,
        UPLOAD_FILE
    }
}
