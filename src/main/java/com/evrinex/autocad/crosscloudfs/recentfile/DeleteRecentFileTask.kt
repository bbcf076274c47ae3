/*
 * Removes one recent-file record from storage, identified by the item's "file_id" metadata.
 * Success is reported only after deleteRecentFile returns without throwing; any exception becomes
 * FAILED_TO_DELETE.
 */
package com.evrinex.autocad.crosscloudfs.recentfile

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback0
import com.evrinex.autocad.crosscloudfs.core.cloudfs.CategorizedErrorCode
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import com.evrinex.autocad.services.AcadServices
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class DeleteRecentFileTask(
    private val item: Item,
    private val services: AcadServices,
    private val callback: Callback0,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // A missing file_id is still sent, as an empty string.
            val fileId = item.metadata["file_id"] ?: ""
            services.storage.deleteRecentFile(fileId)
            callback.onSuccess()
        } catch (exception: Exception) {
            // Unlike the create and update tasks, this error has no detail map, so the exception
            // message is not passed on.
            callback.onError(CategorizedErrorCode(RecentFileProvider.RecentFileProviderErrorCode.FAILED_TO_DELETE.code,
                RecentFileProvider.RecentFileProviderErrorCategory.INSTANCE
            ))
        }
    }
}
