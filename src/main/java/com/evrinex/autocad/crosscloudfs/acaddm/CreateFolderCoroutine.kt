/*
 * Holds a folder creation's inputs until run is called from a coroutine, then passes all of them
 * unchanged to createFolderAndFetch.
 */
package com.evrinex.autocad.crosscloudfs.acaddm

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import com.evrinex.autocad.services.AcadServices

/**
 * Creates a folder in a parent folder; the work is createFolderAndFetch's.
 */
class CreateFolderCoroutine(
    private val services: AcadServices,
    private val name: String,
    private val parent: Item,
    private val callback: Callback1<Item>,
    private val provider: AcadDMProvider
) {
    /**
     * Returns whatever createFolderAndFetch returns.
     */
    suspend fun run() = createFolderAndFetch(services, name, parent, callback, provider)
}
