package com.evrinex.autocad.crosscloudfs.adskdrive.model

import androidx.annotation.Keep
import java.util.Date

/**
 * Kept from shrinking and renaming. Equality compares every property, including path entry by
 * entry and both dates, so two copies of one item are unequal if any field differs.
 */
@Keep
data class DriveItem(
    /**
     * Folder ID or File ID
     */
    val id: String,

    val type: String,

    val name: String,

    val title: String,

    /**
     * Returns total file size for Files
     */
    val size: Long,

    /**
     * Returns path of the folder or file from the root folder
     */
    val path: List<DriveItemPathComponent>,

    /**
     * Returns the version created for the file
     */
    val versionNumber: Int,

    /**
     * Returns the user information of who created it
     */
    val createdBy: DriveUser,

    /**
     * Returns the user information of who last modified it
     */
    val lastModifiedBy: DriveUser,

    /**
     * Return the date and time which it was created
     */
    val createdDate: Date,

    /**
     * Returns the date and time which it was last modified
     */
    val modifiedDate: Date,

    /**
     * Returns the permissions that user has for this folder or file
     */
    val permissions: DrivePermissions
)
