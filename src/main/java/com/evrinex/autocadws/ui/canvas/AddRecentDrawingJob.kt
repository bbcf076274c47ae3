/*
 * Records a cloud item as a recent file, but only when the cloud context yields a local "dwg"
 * file. Before that, a set unsynced-xref flag is cleared by storing "false" for it.
 */
package com.evrinex.autocadws.ui.canvas

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem

class AddRecentDrawingJob(private val item: CloudStorageItem, private val model: EditorViewModel) {
    suspend fun run() {
        val cs_dwg = model.cloudContext.getLocalFile("dwg")
        if (cs_dwg == null) {
            return
        }

        val recentFiles = model.eventTracker
        val cadFile = item
        // Comparing with == true skips both false and null results.
        if (recentFiles.isUnsyncedXref(cadFile) == true) {
            recentFiles.storage.setProperty(
                cadFile,
                "is_unsynced_xref_from_share_link",
                false.toString()
            )
        }

        recentFiles.updateItem(cadFile)
        recentFiles.addRecentFile(cadFile, true)
    }
}
