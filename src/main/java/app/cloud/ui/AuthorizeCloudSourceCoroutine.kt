/*
 * Handles a chosen cloud source. ACAD360 means a full sign-out: the listener is removed, the last
 * email is saved, the account is logged out and NavigateBackEvent is posted. Any other source
 * loads the post-login dialogs and checks its mapping status on the IO dispatcher. An expired
 * token hides loading, sets the origin to SOURCES and reports an authorization error. Recent items
 * are reloaded for every non-ACAD360 source.
 */
package app.cloud.ui

import app.analytics.ValueFlagEvent
import app.cloud2.NavigateBackEvent
import app.cloud2.ShowLoadingEvent
import app.main.CloudSourceKind
import com.evrinex.autocad.crosscloudfs.core.CloudStorage
import com.evrinex.autocad.services.auth.model.Account
import com.evrinex.autocadws.R
import kotlinx.coroutines.withContext
import app.result.Result.Success
import kotlinx.coroutines.Dispatchers

/**
 * Signs out when [sourceName] is ACAD360; otherwise reports an authorization error
 * when the token of [sourceName] has expired.
 */
internal suspend fun CloudSourcesViewModel.authorizeCloudSource(sourceName: String) {
    val dataSource = fileRepository.dataSource
    val resultsLiveData = eventsLiveData
    if (sourceName == "ACAD360") {
        connectivityListener.listeners.remove(this)
        // The email is read before logout, and an absent account stores an empty string.
        prefs.setLastEmail((accountLiveData.value as Account?)?.email.orEmpty())
        accountManager.logout()
        with(analyticsManager) {
            reportSignOutSuccess(false)
            appLaunchTime = System.currentTimeMillis()
        }
        // Unlike the later postValue, assigning value requires the main thread.
        resultsLiveData.value = ValueFlagEvent(NavigateBackEvent())
        return
    }
    loadPostLoginDialogs()
    val status = withContext(Dispatchers.IO) { dataSource.getMappingStatus(sourceName) }
    // A Failure status is treated like a valid token and skips the report.
    if (status is Success && status.value == CloudStorage.MappingStatus.TOKEN_EXPIRED) {
        resultsLiveData.postValue(ValueFlagEvent(ShowLoadingEvent(false)))
        sourcesOrigin = CloudSourceKind.SOURCES
        val queryResult = withContext(Dispatchers.IO) { dataSource.getProviderName(sourceName) }
        // The report uses "Unknown" when the provider lookup fails.
        val cloudSource = if (queryResult is Success) queryResult.value else "Unknown"
        analyticsManager.reportSystemEvent(
            R.string.event_system_event_cloud_storage_authorization_error,
            linkedMapOf("Source" to cloudSource)
        )
    }
    loadRecentItems()
}
