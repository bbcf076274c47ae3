/*
 * Backs a screen that lists one cloud folder: it exposes LiveData fields for the UI to observe and
 * turns user actions (item taps, long presses, FAB and plus buttons, search typing and submission)
 * into navigation events or toasts. Construction sets the title, search flag and owner, registers
 * for connectivity changes and starts a coroutine that debounces typed queries, runs each search
 * on the IO dispatcher, reports analytics and publishes the results to items. onSearchQueryChanged
 * feeds that coroutine through a conflated channel and sets initialSearchState, whose observer
 * resets the search fields before any results arrive. The connectivity listener added in init is
 * removed in onCleared, and onResume syncs the folder once this object is attached to a lifecycle.
 */
package com.evrinex.autocadws.rebuild.ui.filemanager.folder

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.provider.SearchRecentSuggestions
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mobile.client.core.account.AccountManager
import app.mobile.client.core.account.User
import app.mobile.client.core.common.AnalyticsManager
import app.mobile.client.core.common.ConnectivityMonitor
import app.mobile.client.core.common.Event
import app.mobile.client.core.common.FabAction
import app.mobile.client.core.common.FabListener
import app.mobile.client.core.data.DownloadManager
import app.mobile.client.core.data.FileRepository
import app.mobile.client.core.data.FolderEvent
import app.mobile.client.core.data.Outcome
import app.mobile.client.core.data.PageState
import app.mobile.client.core.data.SyncManager
import app.mobile.client.core.data.ToolbarState
import app.mobile.client.core.data.config.RemoteConfig
import app.mobile.client.core.data.prefs.Preferences
import app.mobile.client.core.ui.files.folder.OpenFileError
import app.mobile.client.core.ui.files.trial.TrialBannerManager
import app.mobile.client.core.ui.search.SearchType
import app.mobile.tracking.Telemetry
import com.evrinex.autocad.crosscloudfs.core.CloudStorage
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocadws.R
import com.evrinex.autocadws.components.Analytics.AnalyticsEnums
import com.evrinex.autocadws.components.Analytics.CadAnalytics
import com.evrinex.autocadws.rebuild.ui.canvas.EditorActivity
import com.evrinex.autocadws.rebuild.ui.filemanager.migration.MigrationService
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import i0.b0.t
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates

/**
 * Built only through Factory, because folder is supplied by the caller while every other
 * constructor argument is injected.
 */
class FolderViewModel
@AssistedInject
constructor(
    private val context: Context,
    @Assisted private val folder: CloudStorageItem,
    private val downloadManager: DownloadManager,
    private val syncManager: SyncManager,
    private val fileRepository: FileRepository,
    private val accountManager: AccountManager,
    private val trialBannerManager: TrialBannerManager,
    private val user: User,
    private val connectivityMonitor: ConnectivityMonitor,
    private val preferences: Preferences,
    private val analyticsManager: AnalyticsManager,
    private val cloudStorage: CloudStorage,
    private val searchSuggestion: SearchRecentSuggestions,
    private val remoteConfig: RemoteConfig
) : ViewModel(), LifecycleObserver, ConnectivityMonitor.Listener, FabListener {

    // Lets the screen pass in the folder at runtime; the factory supplies the injected
    // dependencies.
    @AssistedInject.Factory
    interface Factory {
        fun create(folder: CloudStorageItem): FolderViewModel
    }

    val pageState: MutableLiveData<PageState> = MutableLiveData()
    val title = MutableLiveData<String>()
    val folderOwner = MutableLiveData<String>()
    val showLoading = MutableLiveData<Boolean>()
    // Item actions, folder and editor opening, errors, the upgrade prompt and the search screen
    // all go out through this one stream, each as an Event-wrapped FolderEvent.
    val navigation: MutableLiveData<Event<FolderEvent>> = MutableLiveData()
    val toastMessage: MutableLiveData<Event<Int>> = MutableLiveData()
    val toolbarState: MutableLiveData<ToolbarState> = MutableLiveData()
    // True only when a current user exists and isEnabled() returns false; a null user maps to
    // false.
    val isAccountDisabled: LiveData<Boolean> =
        Transformations.map(accountManager.currentUser) { it?.isEnabled() == false }

    val isLoadingResults: MutableLiveData<Boolean> = MutableLiveData()

    val items: MutableLiveData<List<CloudStorageItem>> = MutableLiveData()

    val isEmpty: MutableLiveData<Boolean> = MutableLiveData()
    // This and the next two read-only views expose the mutable fields above without letting
    // observers write to them.
    val emptyState: LiveData<Boolean> = isEmpty

    val searchEnabled = MutableLiveData<Boolean>()
    val searchEnabledLive: LiveData<Boolean> = searchEnabled

    val noResults = MutableLiveData<Boolean>()
    val noResultsLive: LiveData<Boolean> = noResults

    // Passed through unchanged from the trial banner manager.
    val trialBanner = trialBannerManager.bannerData

    // Content URI made of the suggestion provider's authority plus the "suggestions" path.
    val searchUri: Uri = Uri.Builder()
        .scheme(ContentResolver.SCHEME_CONTENT)
        .authority("com.evrinex.autocadws.rebuild.ui.filemanager.search.SearchSuggestionProvider")
        .appendPath("suggestions")
        .build()

    // The callback runs on every assignment, even when the value does not change, but not for the
    // initial true, so these LiveData fields stay unset until the first query arrives. True (empty
    // query) shows no spinner, no items and the no-results state; false clears the list and turns
    // the spinner on until the collector below publishes results.
    private var initialSearchState by Delegates.observable(true) { _, oldValue: Boolean, initialSearchState: Boolean ->
        if (initialSearchState) {
            isEmpty.value = false
            isLoadingResults.value = false
            items.value = emptyList()
            noResults.value = true
        } else {
            noResults.value = false
            isLoadingResults.value = true
            isEmpty.value = false
            items.value = emptyList()
        }
    }

    val mutableRecentQueries = MutableLiveData<List<String>>()
    val recentQueries: LiveData<List<String>> = mutableRecentQueries

    private val createdAt = System.currentTimeMillis()

    private var firstLoad = true

    // Conflated, so a collector that falls behind sees only the most recent query and older unread
    // ones are dropped.
    private val queryChannel: BroadcastChannel<String> = ConflatedBroadcastChannel()

    init {
        title.value = t.b0(folder, cloudStorage)
        // Search is offered only when the remote "search" flag is enabled.
        searchEnabled.value = remoteConfig.flags.isEnabled("search")

        // The owner name is looked up only when both checks on the folder pass; otherwise
        // folderOwner stays unset.
        if (t.H0(folder) && t.Q0(folder, cloudStorage)) {
            folderOwner.value = accountManager.getOwnerName(folder.mappingName)
        }

        // Paired with removeListener in onCleared so the monitor does not keep calling a cleared
        // view model.
        connectivityMonitor.addListener(this)

        // Run a search once the typed query settles, skipping empty queries
        viewModelScope.launch {
            // Example: typing "a", "ab", "abc" with gaps under 600 ms emits only "abc"; a cleared
            // field ("") is dropped by the filter, so no search runs for it, and mapLatest cancels
            // a search still running when a newer query gets through.
            queryChannel.asFlow()
                .debounce(600)
                .filter { it.isNotEmpty() }
                .mapLatest { query: String ->
                    searchSuggestion.saveRecentQuery(query, folder.providerType)

                    val startTime = System.currentTimeMillis()
                    val result =
                        withContext(Dispatchers.IO) {
                            fileRepository.searchDataSource.search(folder.mappingName, query)
                        }

                    // A failure is reported and then treated as zero results, so the UI shows an
                    // empty list rather than an error.
                    val searchResults: List<CloudStorageItem> =
                        when (result) {
                            is Outcome.Success -> result.value
                            is Outcome.Failure -> {
                                t0.a.a.d.c(IllegalStateException("Search failed: ${result.error}"))
                                emptyList()
                            }
                        }

                    // toSeconds truncates, so a 1,900 ms search reports a duration of 1.
                    val duration =
                        TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - startTime)

                    // These four properties go to CadAnalytics under their own keys and, when
                    // tracking is enabled, to Telemetry with each key passed through t.z0.
                    val properties = mapOf(
                        "Source" to t.D1(folder, accountManager),
                        "Query" to query,
                        "Result Count" to searchResults.size,
                        "Duration" to duration
                    )
                    CadAnalytics.reportSystemEvent(R.string.event_system_event_search_performed, properties)
                    val trackingConfig = analyticsManager.trackingConfig
                    val trackedProperties = properties.mapKeys { t.z0(it.key) }
                    if (trackingConfig.isEnabled) {
                        val event = mutableMapOf<String, Any?>("name" to "search_performed")
                        event.putAll(trackedProperties)
                        Telemetry.client.track(event)
                    }

                    searchResults
                }
                .collect {
                    // The spinner is always turned off first, whatever state follows.
                    isLoadingResults.value = false

                    // Checked again because the user may clear the field while a search runs; the
                    // empty query is filtered out and never cancels it, so its late results are
                    // discarded and the empty-query state is restored.
                    if (initialSearchState) {
                        isEmpty.value = false
                        isLoadingResults.value = false
                        items.value = emptyList()
                        noResults.value = true
                    } else {
                        // isEmpty becomes true when the search returns nothing, including after a
                        // failure.
                        isEmpty.value = it.isEmpty()
                        items.value = it
                    }
                }
        }
    }

    // Runs only if this object has been added as an observer to a lifecycle; each resume launches
    // a new sync of the folder.
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        viewModelScope.launch {
            syncManager.sync(folder)
        }
    }

    // Going offline does nothing; only coming back online commits the folder's changes, tagged
    // with the source label and the start time in milliseconds as a string.
    override fun onConnectivityChanged(online: Boolean) {
        viewModelScope.launch {
            if (online) {
                fileRepository.commitChanges(folder, mapOf(
                        "COMMIT_SOURCE" to "Return From Offline",
                        "COMMIT_START_TIME" to System.currentTimeMillis().toString()
                    )
                )
            }
        }
    }

    // NEW_FILE reports the click to three sinks and then asks the UI to create a file in this
    // folder; HOVER reports through the analytics manager and emits a Hover event.
    override fun onFabAction(item: FabAction) {
        when (item) {
            FabAction.NEW_FILE -> {
                val properties = mapOf("Source" to t.D1(folder, accountManager))
                CadAnalytics.reportUserAction(
                    AnalyticsEnums.component.fileSystem,
                    R.string.event_key_operation_new_file,
                    AnalyticsEnums.UIObject.button,
                    AnalyticsEnums.gestures.click,
                    properties
                )
                val bundle = Bundle()
                // Bundle keys go through t.z0 and every value is stored as a string.
                for ((key, value) in properties) {
                    bundle.putString(t.z0(key), value.toString())
                }
                analyticsManager.eventLogger.logEvent("new_file_button_click", bundle)
                val trackingConfig = analyticsManager.trackingConfig
                val trackedProperties = properties.mapKeys { t.z0(it.key) }
                if (trackingConfig.isEnabled) {
                    val event = mutableMapOf<String, Any?>("name" to "new_file_button_click")
                    event.putAll(trackedProperties)
                    Telemetry.client.track(event)
                }

                viewModelScope.launch {
                    navigation.value = Event(FolderEvent.CreateFile(folder))
                }
            }
            FabAction.HOVER -> {
                analyticsManager.reportFabHover(t.D1(folder, accountManager))
                navigation.value = Event(FolderEvent.Hover())
            }
        }
    }

    // Same three-way click reporting as NEW_FILE, but under its own event names and with no
    // navigation.
    override fun onPlusClicked() {
        val properties = mapOf("Source" to t.D1(folder, accountManager))
        CadAnalytics.reportUserAction(
            AnalyticsEnums.component.fileSystem,
            R.string.event_key_operation_plus,
            AnalyticsEnums.UIObject.button,
            AnalyticsEnums.gestures.click,
            properties
        )
        val bundle = Bundle()
        for ((key, value) in properties) {
            bundle.putString(t.z0(key), value.toString())
        }
        analyticsManager.eventLogger.logEvent("plus_button_click", bundle)
        val trackingConfig = analyticsManager.trackingConfig
        val trackedProperties = properties.mapKeys { t.z0(it.key) }
        if (trackingConfig.isEnabled) {
            val event = mutableMapOf<String, Any?>("name" to "plus_button_click")
            event.putAll(trackedProperties)
            Telemetry.client.track(event)
        }
    }

    override fun onCleared() {
        connectivityMonitor.removeListener(this)
    }

    // Folders get trash, move and download without select-all; items for which t.S0 holds get all
    // four; anything else gets only trash. Both t.H0 branches build the same state, so t.H0 does
    // not change the result. The action sheet event is sent after the toolbar state is set.
    fun showItem(item: CloudStorageItem) {
        toolbarState.value =
            when {
                item.isFolder -> {
                    if (t.H0(item))
                        ToolbarState(
                            selectAll = false,
                            trash = true,
                            move = true,
                            download = true
                        )
                    else
                        ToolbarState(
                            selectAll = false,
                            trash = true,
                            move = true,
                            download = true
                        )
                }
                t.S0(item) -> {
                    if (t.H0(item))
                        ToolbarState(
                            selectAll = true,
                            trash = true,
                            move = true,
                            download = true
                        )
                    else
                        ToolbarState(
                            selectAll = true,
                            trash = true,
                            move = true,
                            download = true
                        )
                }
                else -> ToolbarState(
                    selectAll = false,
                    trash = true,
                    move = false,
                    download = false
                )
            }
        navigation.value = Event(FolderEvent.ShowItemActions(item))
    }

    // The checks run in order and the first match wins, so a file that is both unsupported and too
    // large is reported only as unsupported.
    fun onItemClicked(item: CloudStorageItem, isRecentFilesClicked: Boolean) {
        when {
            item.isFolder -> {
                navigation.value = Event(FolderEvent.OpenFolder(item, isRecentFilesClicked))
            }
            // Every failure branch below reports the failure with a zero value and a reason text
            // before the UI shows its error.
            !t.S0(item) -> {
                navigation.value = Event(FolderEvent.ShowError(OpenFileError.UNSUPPORTED_FILE_TYPE))
                analyticsManager.reportFileOpenFailed(
                    item,
                    cloudStorage,
                    0L,
                    "File type not supported",
                    isRecentFilesClicked,
                    t.f(item, cloudStorage),
                    emptyMap()
                )
            }
            // Subscription level 0 gets the upgrade prompt, 10 and 15 get their own size error,
            // and any other level throws IllegalStateException through error(). These branches use
            // postValue, so the event is posted to the main thread rather than set during this
            // call.
            !user.canOpenFileOfSize(item.size) -> {
                when (user.subscriptionLevel) {
                    0 -> navigation.postValue(Event(FolderEvent.ShowUpgrade()))
                    10 -> navigation.postValue(Event(FolderEvent.ShowError(OpenFileError.FILE_TOO_BIG_PREMIUM_USER)))
                    15 -> navigation.postValue(Event(FolderEvent.ShowError(OpenFileError.FILE_TOO_BIG_ULTIMATE_USER)))
                    else -> error("Invalid subscription level")
                }

                analyticsManager.reportFileOpenFailed(
                    item,
                    cloudStorage,
                    0L,
                    "File size too big",
                    isRecentFilesClicked,
                    t.f(item, cloudStorage),
                    emptyMap()
                )
            }
            // Only ids that parse as an Int are checked; a non-numeric id or a null migratingFiles
            // map skips to the next check.
            item.remoteId.toIntOrNull()?.let { MigrationService.migratingFiles?.containsKey(it) } == true -> {
                navigation.value = Event(FolderEvent.ShowError(OpenFileError.MIGRATING))

                analyticsManager.reportFileOpenFailed(
                    item,
                    cloudStorage,
                    0L,
                    "Unsynced Old Core File",
                    isRecentFilesClicked,
                    t.f(item, cloudStorage),
                    emptyMap()
                )
            }
            // When t.J0(context) is false, a file can still open if downloadManager reports it as
            // already downloaded.
            !t.J0(context) && !downloadManager.isDownloaded(item) -> {
                navigation.value = Event(FolderEvent.ShowError(OpenFileError.OFFLINE))

                analyticsManager.reportFileOpenFailed(
                    item,
                    cloudStorage,
                    0L,
                    "File not available offline",
                    isRecentFilesClicked,
                    t.f(item, cloudStorage),
                    emptyMap()
                )
            }
            else -> {
                // Reached only when every check above passes; the editor intent carries the item
                // and whether it was opened from recent files.
                val intent = EditorActivity.createIntent(context, item, isRecentFilesClicked)
                navigation.value = Event(FolderEvent.StartActivity(intent))
            }
        }
    }

    fun onSearchQueryChanged(newQuery: String) = viewModelScope.launch {
        initialSearchState = newQuery.isEmpty()

        // The query is sent before recent queries load, so a query typed while the IO call runs
        // is not replaced by this empty one.
        queryChannel.send(newQuery)

        // Recent queries load only for an empty query.
        if (initialSearchState) {
            mutableRecentQueries.value =
                withContext(Dispatchers.IO) {
                    fileRepository.loadRecentQueries(folder)
                }
        }
    }

    // When t.J0(context) holds, the full search screen opens with a regular search type and a null
    // third argument; otherwise only the offline upgrade message is shown as a toast.
    fun onSearchQuerySubmitted(query: String) {
        if (t.J0(context)) {
            navigation.value = Event(FolderEvent.OpenSearch(query, SearchType.REGULAR, null))
        } else {
            toastMessage.value = Event(R.string.upgrade_offline_message)
        }
    }
}
