package com.evrinex.autocad.crosscloudfs.acaddm

import com.evrinex.autocad.crosscloudfs.acaddm.services.dm.AcadDMException
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import com.evrinex.autocad.services.AcadServices
import com.evrinex.autocad.services.common.safeCall

/**
 * Searches the drawings whose names match the query, keeping only the given extensions when there
 * are any, and hands the matches to the callback.
 */
class SearchCoroutine(
    private val services: AcadServices,
    private val query: String,
    private val fileExtensions: Array<String>?,
    private val callback: Callback1<Array<Item>>,
    private val provider: AcadDMProvider
) {
    suspend fun run() {
        try {
            val entries = try {
                safeCall { services.files.api.search(query, fileExtensions?.toList()) }
            } catch (e: Exception) {
                throw AcadDMException.ListException(cause = e)
            }
            callback.onSuccess(AcadDMProvider.toItems(entries))
        } catch (e: Exception) {
            callback.onError(provider.getError(e))
        }
    }
}
