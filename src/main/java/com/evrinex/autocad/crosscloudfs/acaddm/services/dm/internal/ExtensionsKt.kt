/*
 * Turns service listing records into the app's Entry model, one record at a time or a whole
 * listing at once. A record converts only when its type is known and the fields its ID is built
 * from are present. Otherwise the result is null, not an exception.
 */
@file:JvmName("ExtensionsKt")

package com.evrinex.autocad.crosscloudfs.acaddm.services.dm.internal

import androidx.annotation.Keep

import com.evrinex.autocad.crosscloudfs.acaddm.services.dm.internal.data.FileSystemEntries
import com.evrinex.autocad.crosscloudfs.acaddm.services.dm.internal.data.FileSystemEntry
import com.evrinex.autocad.crosscloudfs.acaddm.services.dm.model.Entry
import com.evrinex.autocad.crosscloudfs.acaddm.services.dm.model.EntryType

@Keep
internal fun FileSystemEntry.toEntry(): Entry? {
    // An unknown type makes fromValue return null, so let is skipped and toEntry returns null.
    return EntryType.fromValue(type)?.let { entryType ->
        val id: String = when {
            entryType.isFolder() -> {
                @Suppress("ComplexCondition")
                if (entryType.isExternal()) {
                    // Because let is inline, return null exits toEntry itself. For example, hostId
                    // "h1" and path "/a" give the id "h1/a", and a null in either one gives null.
                    hostId?.plus(path ?: return null) ?: return null
                } else {
                    folderId?.toString() ?: return null
                }
            }
            // External non-folder entries get the same host-plus-path ID. Every other file is
            // keyed by primaryVersionId.
            entryType.isExternal() -> hostId?.plus(path ?: return null) ?: return null
            else -> primaryVersionId?.toString() ?: return null
        }
        Entry(
            id = id,
            type = entryType,
            name = name,
            primaryVersionId = primaryVersionId.toString(),
            ownerId = ownerId.toString(),
            ownerName = ownerName,
            versionId = versionId.toString(),
            parentFolderId = parentFolderId.toString(),
            size = size,
            modified = modified,
            isSample = isSample,
            canDownload = permissions.canDownload,
            canEdit = permissions.canEdit,
            canShare = permissions.canShare,
            isOwner = permissions.isOwner,
            provider = provider,
            storageServiceProvider = storageServiceProvider,
            fileOrigin = fileOrigin
        )
    }
}

@Keep
internal fun FileSystemEntries.toEntryList(): List<Entry>? {
    // A single record that cannot be converted makes the whole result null. For example, three
    // records where the second has an unknown type return null, not two entries. An empty listing
    // returns an empty list.
    return fileSystemEntries.map { entry -> entry.toEntry() ?: return null }
}
