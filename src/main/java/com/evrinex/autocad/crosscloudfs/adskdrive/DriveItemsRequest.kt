package com.evrinex.autocad.crosscloudfs.adskdrive

import com.evrinex.autocad.crosscloudfs.adskdrive.internal.ExtensionsKt
import kotlin.coroutines.Continuation

/**
 * Reads the drive's items with the given ids in a collection, as drive items.
 */
internal class DriveItemsRequest(
    private val drive: DriveClient,
    private val collectionId: String,
    private val ids: Array<String>,
    private val completion: Continuation<*>?,
    private val kind: Int
) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        drive.api.getItems(collectionId, ids).data.map { ExtensionsKt.toItem(it) }
}
