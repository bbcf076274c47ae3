/*
 * Runs one of three requests chosen by an integer code, reading a receiver and up to four untyped
 * parameters whose meaning depends on that code. Codes 0 and 1 treat the receiver as a
 * DriveClient. Code 0 copies a file and converts the first returned entry to an item. Code 1 lists
 * one page of a folder and returns the converted items paired with the pagination info. Any other
 * code treats the receiver as an Automation and registers an automation account through its auth
 * API.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive

import com.evrinex.autocad.crosscloudfs.adskdrive.internal.DriveData
import com.evrinex.autocad.crosscloudfs.adskdrive.internal.DriveObject
import com.evrinex.autocad.crosscloudfs.adskdrive.internal.FileCopyRequestFileAttributes
import com.evrinex.autocad.crosscloudfs.adskdrive.internal.FileCopyRequestInfo
import com.evrinex.autocad.crosscloudfs.adskdrive.internal.ExtensionsKt
import kotlin.coroutines.Continuation
import com.evrinex.autocad.services.automation.Automation
import com.evrinex.autocad.services.automation.data.AutomationRegisterRequest

internal class DriveRequestCoroutine(
    private val case: Int,
    private val receiver: Any,
    private val param1: Any?,
    private val param2: Any?,
    private val param3: Any?,
    private val param4: Any?,
) : suspend () -> Any? {

    /** The form the callers build it in: the case last, after the continuation slot. */
    constructor(receiver: Any, param1: Any?, param2: Any?, param3: Any?, param4: Any?, completion: Continuation<*>?, case: Int) :
        this(case, receiver, param1, param2, param3, param4)

    override suspend fun invoke(): Any? {
        // Casts happen inside each branch, so a wrong receiver or parameter type only shows up as
        // ClassCastException when invoke runs, not at construction.
        return when(case) {
            0 -> {
                val client = receiver as DriveClient
                val driveId = param1 as String
                val itemId = param2 as String
                val name = param3 as String
                val folderId = param4 as String
                // The copy request pairs itemId with a single attributes entry holding name and
                // folderId.
                val requestInfo = FileCopyRequestInfo(
                    itemId,
                    arrayOf(
                        FileCopyRequestFileAttributes(name, folderId)
                    )
                )
                val data = DriveData(DriveObject(null, FileCopyRequestInfo::class.simpleName ?: "", requestInfo))
                // Only the first entry of the copy response is returned; an empty list makes
                // first() throw.
                ExtensionsKt.toItem(client.api.copyFile(driveId, data).data.first())
            }
            1 -> {
                val client = receiver as DriveClient
                val driveId = param1 as String
                val folderId = param2 as String
                // limit and offset are nullable casts, so null passes straight to getFolderItems;
                // FolderItemsLoader relies on this by sending a null offset for the first page.
                val limit = param3 as Int?
                val offset = param4 as Int?
                val response = client.api.getFolderItems(driveId, folderId, limit, offset)
                Pair(
                    response.data.map { ExtensionsKt.toItem(it) },
                    response.pagination,
                )
            }
            else -> {
                // Every code other than 0 and 1 lands here, not only 2.
                val localAutomation = receiver as Automation
                // Client id and redirect URI come from the automation's environment, and param1 to
                // param4 fill the remaining slots in order.
                val localRequestInfo = AutomationRegisterRequest(
                    "2",
                    localAutomation.environment.oxygenClientId,
                    param1 as String,
                    param2 as String,
                    param3 as String,
                    localAutomation.environment.oxygenRedirectUri,
                    param4 as String
                )
                localAutomation.authApi.automationCreateAccount(localRequestInfo)
            }
        }
    }

    companion object {
        /**
         * These values must stay in step with the when branches in invoke.
         */
        val copyFile = 0
        val getFolderItems = 1
        val automationCreateAccount = 2
    }
}
