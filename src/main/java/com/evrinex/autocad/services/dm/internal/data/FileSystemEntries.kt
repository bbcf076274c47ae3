/*
 * Pairs a nullable rootPath with a list of FileSystemEntry items.
 */
package com.evrinex.autocad.services.dm.internal.data

import androidx.annotation.Keep

@Keep
internal data class FileSystemEntries(
    val rootPath: String?,
    val fileSystemEntries: List<FileSystemEntry>
)
