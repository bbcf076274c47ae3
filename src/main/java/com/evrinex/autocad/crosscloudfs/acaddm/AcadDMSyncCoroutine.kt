/*
 * Runs one of three cloud jobs as a suspend function, chosen by the ordinal each constructor
 * fixes: 0 fetches a single file or folder by its remote id, 1 lists a folder's contents, and 2
 * rechecks the mapping of every stored cloud item. Modes 0 and 1 report through the Callback1, and
 * the provider's getError turns any exception into the error passed to onError. Mode 2 only logs
 * failures and refreshes items. Each mode reads only the fields its own constructor fills, so the
 * non-null assertions hold only when the matching constructor was used.
 */
package com.evrinex.autocad.crosscloudfs.acaddm

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import com.evrinex.autocad.services.AcadServices
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger3
import app.result.Result.Failure
import app.result.Result.Success
import app.cloud.ui.CloudSourcesViewModel

/**
 * remoteId holds a String in mode 0 and an Item in mode 1; the other nullable fields are null
 * outside the modes that use them.
 */
class AcadDMSyncCoroutine private constructor(
    val ordinal: Int,
    private val services: AcadServices?,
    private var remoteId: Any?,
    private val isFolder: Boolean,
    private val callback: Callback1<Any?>?,
    private val self: AcadDMProvider?,
    private val fileSource: CloudSourcesViewModel?
) : suspend (CoroutineScope) -> Unit {

    /**
     * Mode 1 stores the Item in remoteId, and the callback is cast unchecked so that it can take
     * the converted item list.
     */
    constructor(services: AcadServices, item: Item, isFolder: Boolean, callback: Callback1<*>, self: AcadDMProvider) :
        this(1, services, item, isFolder, callback as Callback1<Any?>, self, null)

    constructor(isFolder: Boolean, services: AcadServices, remoteId: String, callback: Callback1<*>, self: AcadDMProvider) :
        this(0, services, remoteId, isFolder, callback as Callback1<Any?>, self, null)

    /**
     * Mode 2 needs no services, callback or provider, and with isFolder false its invoke returns
     * at once.
     */
    constructor(isFolder: Boolean, fileSource: CloudSourcesViewModel) :
        this(2, null, null, isFolder, null, null, fileSource)

    override suspend fun invoke(scope: CoroutineScope) {
        when (ordinal) {
            0 -> {
                // 根据 isFolder 取文件夹或文件条目：成功时调用 onSuccess，异常时调用 onError
                try {
                    val entry = remoteId as String
                    val accDmEntry = if (isFolder) services!!.files.getFolder(entry) else services!!.files.getFile(entry)
                    callback!!.onSuccess(AcadDMProvider.toItem(accDmEntry))
                } catch (e: Exception) {
                    callback!!.onError(self!!.getError(e))
                }
            }
            1 -> {
                // 列出文件夹内容：成功时调用 onSuccess，异常时调用 onError
                try {
                    val syncState = remoteId as Item
                    val accDmEntry = services!!.files.listFolder(syncState.remoteId, isFolder)
                    callback!!.onSuccess(AcadDMProvider.toItems(accDmEntry))
                } catch (e: Exception) {
                    callback!!.onError(self!!.getError(e))
                }
            }
            else -> {
                // 逐个检查云存储条目的映射是否有效，若无效则带上提交参数刷新该条目
                if (!isFolder) return
                val dataSource = fileSource!!.fileRepository.dataSource
                // The query for all items runs on the IO dispatcher; a Failure result is only
                // logged, and then no item is checked.
                val cloudStorageItems = withContext(Dispatchers.IO) {
                    dataSource.scopedQueryAllItems()
                }
                var valid: Boolean
                when (cloudStorageItems) {
                    is Failure<*> -> Logger3.error((cloudStorageItems.error as ErrorCode).message)
                    is Success<*> -> {
                        for (element0 in cloudStorageItems.value as List<*>) {
                            val cloudStorageItem = element0 as CloudStorageItem
                            val fileRepository = fileSource.fileRepository
                            val isValid = fileRepository.isMappingValid(cloudStorageItem.mappingName)
                            // Reset for each item, so a failed validity check leaves valid false
                            // and the item is refreshed just as if it had been reported invalid.
                            valid = false
                            when (isValid) {
                                is Failure<*> -> Logger3.error((isValid.error as ErrorCode).message)
                                is Success<*> -> valid = isValid.value as Boolean
                            }
                            if (!valid) {
                                // Every refresh gets the same commit source and the current time
                                // in milliseconds as a decimal string; linkedMapOf keeps the two
                                // entries in this order.
                                val params = linkedMapOf(
                                    "COMMIT_SOURCE" to "Connectivity changed to connected",
                                    "COMMIT_START_TIME" to System.currentTimeMillis().toString()
                                )
                                fileSource.fileRepository.refreshItem(cloudStorageItem, params)
                            }
                        }
                    }
                }
            }
        }
    }
}
