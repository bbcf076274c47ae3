/*
 * Describes one file-system entry. Owner, name, type, parent folder, modified time and permissions
 * are declared non-null. Every other field, including folderId and both version ids, is nullable,
 * so readers must handle null.
 */
package com.evrinex.autocad.crosscloudfs.acaddm.services.dm.internal.data

import androidx.annotation.Keep

@Keep
data class FileSystemEntry(
    val ownerId: Long,
    val ownerName: String,
    val folderId: Long?,
    val primaryVersionId: Long?,
    val versionId: Long?,
    val name: String,
    val type: String,
    val nitrousId: String,
    val parentFolderId: Long,
    val pathCollection: String?,
    val fileOrigin: String?,
    val hostId: String?,
    val path: String?,
    val size: Long?,
    val platform: String?,
    val modified: Long,
    val thumbnail: String?,
    val isOversized: Boolean?,
    val isSample: Boolean?,
    val permissions: Permissions,
    val provider: String?,
    val storageServiceProvider: String?
)
