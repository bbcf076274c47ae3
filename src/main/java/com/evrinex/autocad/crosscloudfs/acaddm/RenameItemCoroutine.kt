/*
 * Keeps a rename's item, new name and callback until run is called from a coroutine, which
 * forwards them in the same order to renameAndFetch.
 */
package com.evrinex.autocad.crosscloudfs.acaddm

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import com.evrinex.autocad.services.AcadServices

/**
 * Renames a folder or a file; the work is renameAndFetch's.
 */
class RenameItemCoroutine(
    private val item: Item,
    private val services: AcadServices,
    private val newName: String,
    private val callback: Callback1<Item>,
    private val provider: AcadDMProvider
) {
    /**
     * Returns whatever renameAndFetch returns.
     */
    suspend fun run() = renameAndFetch(item, services, newName, callback, provider)
}
