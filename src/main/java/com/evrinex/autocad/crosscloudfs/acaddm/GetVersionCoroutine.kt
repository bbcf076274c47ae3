/*
 * Fetches the latest version of an item through the services and passes it to the callback. A
 * response that converts to no Version is reported as an INVALID_RESPONSE error, and any exception
 * goes through the provider's getError.
 */
package com.evrinex.autocad.crosscloudfs.acaddm

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Version
import com.evrinex.autocad.services.AcadServices
import kotlinx.coroutines.CoroutineScope

class GetVersionCoroutine(
    private val state: AcadServices,
    private val item: Item,
    private val callback: Callback1<Version?>,
    private val self: AcadDMProvider
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // 成功时调用 onSuccess，版本无效或异常时调用 onError
        try {
            val accDmEntry = state.files.getLatestVersion(item.remoteId)
            val version = AcadDMProvider.toVersion(accDmEntry)
            // Returning here keeps onSuccess from also being called after the error.
            if (version == null) {
                callback.onError(self.createCategorizedErrorCode(AcadDMProvider.AcadDMProviderErrorCode.INVALID_RESPONSE.code))
                return
            }
            callback.onSuccess(version)
        } catch (e: Exception) {
            callback.onError(self.getError(e))
        }
    }
}
