/*
 * Uploads a file through drive.uploadFile, converts the reply into an Item and a Version, and
 * reports both. The two functions differ in what fills uploadFile's arguments, in the number given
 * to Progress2Lambda (2 or 3), and in what the info callback receives: either the new item's
 * remote id and version id as strings, or the Item and Version objects. In both, the info callback
 * fires before updateCallback.onSuccess. Any exception, including a reply that is not a DriveItem
 * or a throwing info callback, is mapped by provider.getError and sent only to
 * updateCallback.onError.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive

import com.evrinex.autocad.crosscloudfs.acaddm.Progress2Lambda
import com.evrinex.autocad.crosscloudfs.adskdrive.model.DriveItem
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback2
import com.evrinex.autocad.crosscloudfs.core.cloudfs.InfoCallback2
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Version
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun publishItem(
    drive: DriveClient,
    accountId: String,
    sourceItem: Item,
    contextId: String,
    destFolderId: String,
    provider: AutodeskDriveProvider,
    infoCallback: InfoCallback2<String, String>,
    updateCallback: Callback2<Item, Version>,
    progressRef: app.checks.w_2
): Unit {
    try {
        // The upload is given the source item's remote id, then contextId, then destFolderId, plus
        // a progress lambda built from updateCallback and progressRef.
        var driveItem = drive.uploadFile(
            accountId,
            sourceItem.remoteId,
            contextId,
            destFolderId,
            Progress2Lambda(updateCallback, progressRef, 2) as (Long, Long) -> Unit
        ) as DriveItem

        var item = provider.getItemFrom(driveItem)
        var version = provider.getVersionFrom(driveItem)

        // A missing or null version id is reported as an empty string, for example
        // onPublish(remoteId, ""); a non-String id throws ClassCastException and ends in onError.
        infoCallback.onPublish(item.remoteId, version.metadata["id"] as String? ?: "")
        updateCallback.onSuccess(item, version)
    } catch (e: Exception) {
        updateCallback.onError(provider.getError(e))
    }
}

internal suspend fun publishItemByName(
    drive: DriveClient,
    accountId: String,
    sourceId: String,
    sourceItem: Item,
    destFolderId: String,
    provider: AutodeskDriveProvider,
    infoCallback: InfoCallback2<Item, Version>,
    updateCallback: Callback2<Item, Version>,
    progressRef: app.checks.w_2
): Unit {
    try {
        sourceItem.remoteId
        // Here sourceId is the second argument and sourceItem.name the third, the slots that
        // publishItem fills with a remote id and contextId.
        var driveItem = drive.uploadFile(
            accountId,
            sourceId,
            sourceItem.name,
            destFolderId,
            Progress2Lambda(updateCallback, progressRef, 3) as (Long, Long) -> Unit
        ) as DriveItem

        var item = provider.getItemFrom(driveItem)
        var version = provider.getVersionFrom(driveItem)

        // Unlike publishItem, the info callback gets the full Item and Version objects.
        infoCallback.onPublish(item, version)
        updateCallback.onSuccess(item, version)
    } catch (e: Exception) {
        updateCallback.onError(provider.getError(e))
    }
}

/**
 * Uploads a local file to the drive: built with the destination folder and a new name it creates a
 * drawing (the provider's create), built with the parent folder id and an existing item it uploads
 * a new version of that item (the provider's upload). The holder keeps the launched job, which the
 * progress callback cancels once the caller asks to.
 */
internal class PublishItemCoroutine private constructor(
    private val create: Boolean,
    private val drive: DriveClient,
    private val collectionId: String,
    private val folder: Any,
    private val item: Any,
    private val filePath: String,
    private val provider: AutodeskDriveProvider,
    private val infoCallback: InfoCallback2<*, *>,
    private val callback: Callback2<Item, Version>,
    private val holder: app.checks.w_2
) : suspend (CoroutineScope) -> Unit {

    /**
     * Create form: destFolder is stored as folder and newItemName as item, with create set to
     * true.
     */
    constructor(
        drive: DriveClient, collectionId: String, destFolder: Item, newItemName: String, filePath: String,
        provider: AutodeskDriveProvider, createCallback: InfoCallback2<String, String>, callback: Callback2<Item, Version>,
        holder: app.checks.w_2, completion: Continuation<*>?
    ) : this(true, drive, collectionId, destFolder, newItemName, filePath, provider, createCallback, callback, holder)

    /**
     * Upload form: parentFolderId is stored as folder and the existing Item as item, with create
     * set to false.
     */
    constructor(
        drive: DriveClient, collectionId: String, parentFolderId: String, item: Item, filePath: String,
        provider: AutodeskDriveProvider, uploadCallback: InfoCallback2<Item, Version>, callback: Callback2<Item, Version>,
        holder: app.checks.w_2, completion: Continuation<*>?
    ) : this(false, drive, collectionId, parentFolderId, item, filePath, provider, uploadCallback, callback, holder)

    /**
     * folder and item are typed Any and are cast back according to create. Each constructor sets
     * the flag to match the types it stores, so the casts hold as long as that pairing is kept.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) = if (create) {
        // Arguments are positional: folder becomes sourceItem, item becomes contextId and filePath
        // becomes destFolderId.
        publishItem(drive, collectionId, folder as Item, item as String, filePath, provider,
            infoCallback as InfoCallback2<String, String>, callback, holder)
    } else {
        // Arguments are positional: folder becomes sourceId, item becomes sourceItem and filePath
        // becomes destFolderId.
        publishItemByName(drive, collectionId, folder as String, item as Item, filePath, provider,
            infoCallback as InfoCallback2<Item, Version>, callback, holder)
    }
}
