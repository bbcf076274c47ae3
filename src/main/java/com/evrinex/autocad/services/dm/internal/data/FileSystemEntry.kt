package com.evrinex.autocad.services.dm.internal.data

import androidx.annotation.Keep

/**
 * A folder or file entry with its owner, location and permissions
 */
@Keep
data class FileSystemEntry(
    val ownerId: Long, val ownerName: String, val folderId: Long?, val primaryVersionId: Long?,
    val versionId: Long?,val name: String, val type: String, val nitrousId: String, val parentFolderId: Long,
    val pathCollection: String?,val fileOrigin: String?,val hostId: String?,val path: String?,
    val size: Long?, val platform: String?,val modified: Long, val thumbnail: String?,
    val isOversized: Boolean?, val isSample: Boolean?,val permissions: Permissions,val provider: String?,val storageServiceProvider: String?
)
