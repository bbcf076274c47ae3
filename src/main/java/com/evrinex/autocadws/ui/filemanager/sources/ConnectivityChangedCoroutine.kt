/*
 * When connectivity changes to connected, asks the sync manager for its mapped sources and commits
 * each one that has no pending download, tagging the commit with its source and the start time in
 * milliseconds. A change to disconnected returns at once.
 */
package com.evrinex.autocadws.ui.filemanager.sources

import xb.a_2
import xb.b_2

internal suspend fun connectivityChangedCoroutine(
    connected: Boolean,
    model: FileManagerViewModel
) {
    if (!connected) {
        return
    }
    val cloudSources = model.syncManager.dataSource.getMappedItems(null).run {
        when (this) {
            is b_2 -> a
            is a_2 -> {
                yk.a_2.a.b(a.message)
                return
            }
        }
    }
    cloudSources.forEach {
        val mappingName = it.mappingName
        // If the pending-download check yields an a_2, the source counts as having none, so it is
        // still committed.
        val hasPendingDownload = model.syncManager.hasPendingDownload(mappingName).run {
            when (this) {
                is b_2 -> a
                is a_2 -> {
                    yk.a_2.a.b(a.message)
                    false
                }
            }
        }
        if (!hasPendingDownload) {
            val startTime = System.currentTimeMillis().toString()
            val parameters = linkedMapOf(
                "COMMIT_SOURCE" to "Connectivity changed to connected",
                "COMMIT_START_TIME" to startTime
            )
            model.syncManager.commit(it, parameters)
        }
    }
}
