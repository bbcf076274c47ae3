/*
 * Reloads the cloud sources after a connection unless the source id is in disabledSources.
 */
package com.evrinex.autocadws.ui.filemanager.sources

import common.disabledSources

internal suspend fun onConnectedCoroutine(
    model: FileManagerViewModel,
    cloudStorageSourceId: String
) {
    if (cloudStorageSourceId !in disabledSources) {
        model.loadCloudSources()
    }
}
