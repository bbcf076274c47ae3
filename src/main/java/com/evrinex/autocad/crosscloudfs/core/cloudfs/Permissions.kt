/*
 * Records nine separate yes-or-no flags, one for each listed operation on an entry.
 */
package com.evrinex.autocad.crosscloudfs.core.cloudfs

import androidx.annotation.Keep

/**
 * Every flag must be passed, since none has a default.
 */
@Keep
data class Permissions(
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
