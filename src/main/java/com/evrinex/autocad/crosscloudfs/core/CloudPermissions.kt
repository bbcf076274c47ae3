package com.evrinex.autocad.crosscloudfs.core

import androidx.annotation.Keep

/**
 * @property canList Permission to list items
 * @property canDownload Permission to download items
 * @property canUpload Permission to upload items
 * @property canCreateFile Permission to create file
 * @property canCreateFolder Permission to create folder
 * @property canDelete Permission to delete items
 * @property canCopy Permission to copy items
 * @property canMove Permission to move items
 * @property canRename Permission to rename items
 */
@Keep
data class CloudPermissions(
    val canList: Boolean,
    val canDownload: Boolean,
    val canUpload: Boolean,
    val canCreateFile: Boolean,
    val canCreateFolder: Boolean,
    val canDelete: Boolean,
    val canCopy: Boolean,
    val canMove: Boolean,
    val canRename: Boolean
)
