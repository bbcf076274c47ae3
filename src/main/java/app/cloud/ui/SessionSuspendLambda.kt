/*
 * Runs one of several suspend bodies for a CloudSourcesViewModel, picked by the integer action
 * code given at construction. The scope argument is never used. Each branch reads the view model's
 * managers and writes back through its fields, events and methods. The branches cover refreshing
 * recent files, loading an offer, starting the intro, signing out, loading storages and the file
 * system, and deciding whether the trial paywall opens.
 */
package app.cloud.ui

import ai.ItemComparator
import android.util.ArraySet
import com.evrinex.autocadws.legacy.analytics.CadAnalytics
import app.pricing.BannerType as PaywallSource
import app.analytics.ValueFlagEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.cloud2.NavigateBackEvent
import app.cloud2.ConnectionState
import app.cloud2.IntroDestination
import app.cloud2.ExtendedCloudItem as RecentFileEntry
import app.result.Result.Failure
import app.result.Result.Success
import app.main.CloudSourceKind as Screen
import app.ui3.CloudItemUtils.isSharedWithMe as storageProvider

/** Coroutine bodies launched by [CloudSourcesViewModel]; [action] selects which one runs. */
class SessionSuspendLambda(
    private val viewModel: CloudSourcesViewModel,
    private val action: Int,
) : suspend (CoroutineScope) -> Unit {
    /** The form the Java launchers build it in, with the continuation slot they leave empty. */
    constructor(viewModel: CloudSourcesViewModel, continuation: kotlin.coroutines.Continuation<*>?, action: Int) : this(viewModel, action)

    override suspend fun invoke(scope: CoroutineScope) {
        // Any code outside 0 to 6, including negative ones, falls through to the else branch.
        when (action) {
            0 -> {
                val recentFileManager = viewModel.recentFileManager
                // Both result branches post false to isRefreshing, so a failed listing still ends
                // the refresh but leaves the stored items untouched.
                when (val result = recentFileManager.listFolderContents()) {
                    is Success -> {
                        // Drops entries that point at the same remote file of the same provider.
                        val seen = ArraySet<String>()
                        // Items are sorted before the filter, so when items share a key, the first
                        // in sort order wins. ArraySet.add returns false for a repeated key, which
                        // drops the later item. For example, if A sorts before B and both give
                        // "p1r9", A is kept and B is removed.
                        val entries = result.value
                            .sortedWith(ItemComparator(17))
                            .filter { item ->
                                seen.add(
                                    "${item.getCustomProperty("source_provider_type")}${item.getCustomProperty("remote_id")}"
                                )
                            }
                            .map { item ->
                                RecentFileEntry(
                                    item,
                                    item.lastModified,
                                    ConnectionState.DISCONNECTED,
                                    true,
                                    item.getCustomProperty("device"),
                                    storageProvider(item)
                                )
                            }
                        recentFileManager.setItems(false, entries.toList())
                        viewModel.isRefreshing.postValue(false)
                    }
                    is Failure -> viewModel.isRefreshing.postValue(false)
                }
            }

            1 -> {
                val offer = viewModel.subscriptionManager.loadOffer(viewModel.context)
                // A null offer leaves offerDescription unchanged.
                if (offer != null) {
                    viewModel.offerDescription.j(offer.description)
                }
            }

            2 -> {
                val introController = viewModel.introController
                // The view model is assigned as listener before start is called, so it can receive
                // callbacks that start triggers.
                introController.listener = viewModel
                introController.start()
            }

            3 -> {
                val analyticsManager = viewModel.analyticsManager
                val accountManager = viewModel.accountManager
                viewModel.clearPreferences()
                viewModel.cloudStorage.unregisterConnectivityListener()
                viewModel.waitForSessionTeardown()
                viewModel.fileRepository.clearCache()
                // The account must be read here, because removeAccount on the next line deletes
                // it.
                val account = accountManager.getAccount()
                accountManager.removeAccount()
                // Clears every key in that preferences store; apply commits the change
                // asynchronously.
                viewModel.prefs.prefs.value.edit().clear().apply()
                viewModel.fileRepository.dataSource.removeUnmappedProviderData()
                viewModel.recentFileManager.setItems(false, emptyList())
                // The account is read before removeAccount, and signOut runs only when one
                // was stored.
                if (account != null) {
                    viewModel.acadAuth.signOut(account.id.toString())
                }
                // The back navigation event is posted after all stored state is cleared, and
                // onSignedOut runs last of all.
                viewModel.events.value = ValueFlagEvent(NavigateBackEvent())
                analyticsManager.setConnectedToCloud(false)
                CadAnalytics.reset()
                analyticsManager.initSuperProperties(false)
                analyticsManager.appLaunchTime = System.currentTimeMillis()
                if (analyticsManager.loggingEnabled) {
                    // The analytics user id is cleared only when logging is enabled.
                    analyticsManager.firebaseAnalytics.setUserId(null)
                }
                viewModel.onSignedOut()
            }

            4 -> {
                // The file system is loaded only while no OneDrive provider is set.
                if (viewModel.oneDriveProvider == null) {
                    viewModel.loadFileSystem()
                }
            }

            5 -> {
                val recentFileManager = viewModel.recentFileManager
                // A failed load falls back to the cached storages, so cloudStorages gets a value
                // from either branch.
                val storages = when (val result = recentFileManager.loadStorages()) {
                    is Success -> result.value
                    is Failure -> recentFileManager.cachedStorages()
                }
                viewModel.cloudStorages.m(storages)
            }

            6 -> {
                val preferences = viewModel.prefs
                delay(10L)
                // Both the pending intro flag and the INTRO source type are required. The flag is
                // cleared after the event is posted, so one pending flag yields one navigation.
                if (preferences.introPending && viewModel.sourceType == Screen.INTRO) {
                    viewModel.events.value = ValueFlagEvent(IntroDestination(false))
                    preferences.updateIntroFlag(false)
                }
            }

            else -> {
                val offerId = viewModel.subscriptionManager.fetchTrialOfferId()
                // A non-empty offer id opens the trial paywall and returns early, skipping
                // loadFileSystem. An empty id goes straight to loading.
                if (offerId.isNotEmpty()) {
                    viewModel.openPaywall(PaywallSource.START_TRIAL, offerId)
                    return
                }
                viewModel.loadFileSystem()
            }
        }
    }
}
