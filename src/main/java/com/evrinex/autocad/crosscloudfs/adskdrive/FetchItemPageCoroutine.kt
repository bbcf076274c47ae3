/*
 * Requests one page of a parent item's children through the drive client and returns the caller's
 * page number paired with the raw response.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item

internal suspend fun fetchItemPage(
    pageNumber: Int,
    drive: DriveClient,
    accountId: String,
    parentItem: Item,
    drivePageNumber: Int,
    currentPage: List<*>
): Pair<Int, Any?> {
    // The fifth argument is pageNumber * drivePageNumber + currentPage.size; for example page 2
    // with drivePageNumber 50 and 10 items already held gives 110.
    return Pair(
        pageNumber,
        drive.executeRequest(
            DriveRequestCoroutine(
                drive,
                accountId,
                parentItem.remoteId,
                drivePageNumber,
                (pageNumber * drivePageNumber) + currentPage.size,
                null,
                1
            )
        )
    )
}
