/*
 * Handles a source disconnect. The id "ACAD360" signs the user out: the model leaves the session
 * notifier's listeners, user storage, credentials and analytics are cleared, then a SignedOut
 * action is posted. Any other id ends by reloading cloud sources; when the mapping status is
 * TOKEN_EXPIRED it first posts a TokenExpired action, switches to the sources section and reports
 * an authorization error naming the provider.
 */
package com.evrinex.autocadws.ui.filemanager.sources

import com.evrinex.autocad.crosscloudfs.core.CloudStorage
import com.evrinex.autocadws.R
import com.evrinex.autocadws.legacy.analytics.CadAnalytics
import common.Event
import navigation.Section
import repository.FileManagerAction
import xb.a_2
import xb.b_2

internal suspend fun onDisconnectedCoroutine(
    accSourceId: String,
    model: FileManagerViewModel
) {
    if (accSourceId == "ACAD360") {
        // Handle disconnect from AutoCAD 360
        model.sessionNotifier.listeners.remove(model)
        val email = model.account.d()?.email ?: ""
        model.userStorage.clearForUser(email)
        model.credentialStore.clear()
        model.analytics.reset()
        model.events.i(Event(
            FileManagerAction.SignedOut())
        )
        return
    }
    model.handleSourceDisconnected()
    // If the status lookup yields an a_2, sources are reloaded and the rest is skipped.
    val status = model.syncManager.dataSource.getMappingStatus(accSourceId).run {
        when (this) {
            is a_2 -> {
                loadAfterDisconnect(model)
                return
            }

            is b_2 -> a
        }
    }
    if (status == CloudStorage.MappingStatus.TOKEN_EXPIRED) {
        // Notify the user about the expired token
        model.events.l(Event(
            FileManagerAction.TokenExpired())
        )
        model.currentSection = Section.SOURCES

        // A provider name lookup that yields an a_2 is reported as "Unknown".
        val sourceName = model.syncManager.dataSource.getProviderName(accSourceId).run {
            when (this) {
                is b_2 -> a
                is a_2 -> {
                    val error = a
                    "Unknown"
                }
            }
        }

        CadAnalytics.reportSystemEvent(
            R.string.event_system_event_cloud_storage_authorization_error,
            linkedMapOf("Source" to sourceName)
        )

        loadAfterDisconnect(model)
    } else {
        loadAfterDisconnect(model)
    }
}

private suspend fun loadAfterDisconnect(model: FileManagerViewModel) {
    model.loadCloudSources()
}
