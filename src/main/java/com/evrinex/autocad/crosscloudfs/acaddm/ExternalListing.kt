package com.evrinex.autocad.crosscloudfs.acaddm

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import com.evrinex.autocad.services.AcadServices

/**
 * Lists an external folder, addressed by its host and path, and hands the items to the callback.
 */
class ExternalListing(
    private val services: AcadServices,
    private val hostId: String,
    private val path: String,
    private val callback: Callback1<Array<Item>>,
    private val provider: AcadDMProvider
) {
    suspend fun run() {
        try {
            callback.onSuccess(AcadDMProvider.toItems(services.files.listExternal(hostId, path)))
        } catch (e: Exception) {
            callback.onError(provider.getError(e))
        }
    }
}
