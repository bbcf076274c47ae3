package com.evrinex.autocad.crosscloudfs.recentfile.model

import androidx.annotation.Keep

/**
 * Information about a recently opened file, with when it was opened last time.
 *
 * @property fileName name of the file
 * @property remoteId the server ID of the file
 * @property lastAccessTime the time when the file has been opened last time
 */
@Keep
data class RecentFileDataToUpdate(
    val fileName: String,
    val remoteId: String,
    val lastAccessTime: Long,
    val modifiedTime: Long,
    val device: String,
    val path: String?
)
