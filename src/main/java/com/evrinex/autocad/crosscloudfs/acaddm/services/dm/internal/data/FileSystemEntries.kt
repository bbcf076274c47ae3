/*
 * Wraps a list of FileSystemEntry objects in a single field.
 */
package com.evrinex.autocad.crosscloudfs.acaddm.services.dm.internal.data

import androidx.annotation.Keep

@Keep
data class FileSystemEntries(
    val fileSystemEntries: List<FileSystemEntry>
)
