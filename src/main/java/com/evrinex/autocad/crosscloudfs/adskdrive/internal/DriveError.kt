/*
 * Carries one error report: request id, status with its message, a numeric code, a title and
 * detail text, all non-null.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive.internal

import androidx.annotation.Keep

@Keep
data class DriveError(
    val requestId: String,
    val status: Int,
    val statusMessage: String,
    val code: Int,
    val title: String,
    val detail: String
) {

    /**
     * Named codes run without gaps from 700 to 720, so each value in that range has exactly one
     * name here.
     */
    companion object {
        const val DRIVE_ERROR: Int = 700
        const val NAME_CONFLICT: Int = 701
        const val ITEM_LOCK: Int = 702
        const val LOCK_FAILED: Int = 703
        const val NOT_FOUND: Int = 704
        const val INVALID_URL: Int = 705
        const val VERSION_DOES_NOT_EXIST: Int = 706
        const val JOB_DOES_NOT_EXIST: Int = 707
        const val STORAGE_NODE_DOES_NOT_EXIST: Int = 708
        const val UPLOAD_THRESHOLD_EXCEEDED: Int = 709
        const val CONTAINER_ITEMS_LIMIT_EXCEEDED: Int = 710
        const val CONTAINER_DELETED_ITEMS_LIMIT_EXCEEDED: Int = 711
        const val INVALID_VALUE: Int = 712
        const val INVALID_TYPE: Int = 713
        const val MAX_FILE_SIZE_EXCEEDED: Int = 714
        const val UNAUTHORIZED: Int = 715
        const val INTERNAL_SERVER: Int = 716
        const val BAD_REQUEST: Int = 717
        const val ILLEGAL_NAME: Int = 718
        const val TIMEOUT: Int = 719
        const val INVALID_LICENSE: Int = 720
    }
}
