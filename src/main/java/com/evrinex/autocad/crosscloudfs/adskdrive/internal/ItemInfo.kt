/*
 * Holds an item's type, name, title, size, path entries, version number, creator and last
 * modifier, created and modified dates, permissions and hub owner; only mimeType and thumbnailUrl
 * may be null.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive.internal

import androidx.annotation.Keep
import com.evrinex.autocad.crosscloudfs.adskdrive.model.DrivePermissions
import java.util.Date

@Keep
internal data class ItemInfo(
    val type: String,
    val name: String,
    val title: String,
    val size: Long,
    val path: List<PathItemInfo>,
    val versionNumber: Int,
    val createdBy: UserInfo,
    val lastModifiedBy: UserInfo,
    val createdDate: Date,
    val modifiedDate: Date,
    val permissions: DrivePermissions,
    val mimeType: String?,
    val thumbnailUrl: String?,
    val hubOwner: String
)
