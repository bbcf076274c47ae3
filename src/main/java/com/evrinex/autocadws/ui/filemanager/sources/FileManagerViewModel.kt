/*
 * Runs the file manager screen's state. It loads the account root and the cloud sources and
 * decides whether the user sees the intro screen or the sources list. It also picks at most one
 * post-login dialog, keeps the recent-files list current, and starts logins for cloud providers.
 * Results reach the UI only through LiveData fields; one-shot navigation and dialogs are wrapped
 * in Event. Setup happens in init, which registers this object with the sync, recent-file,
 * download, connectivity and tokenization listeners and starts the first load; onCleared removes
 * those registrations and closes the billing connection.
 */
package com.evrinex.autocadws.ui.filemanager.sources

import account.AccountManager
import analyticsmodel.DialogType
import analyticsmodel.OperationResult
import analyticsmodel.UploadErrorType
import analyticsmodel.UserType
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.ArraySet
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.evrinex.autocad.crosscloudfs.box.BoxProvider
import com.evrinex.autocad.crosscloudfs.core.CloudStorage
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Authenticator
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode
import com.evrinex.autocad.crosscloudfs.dropbox.DropboxProvider
import com.evrinex.autocad.crosscloudfs.googledrive.GDriveProvider
import com.evrinex.autocad.crosscloudfs.onedrive.OneDriveProvider
import com.evrinex.autocad.services.auth.AcadAuth
import com.evrinex.autocad.services.auth.model.Account
import com.evrinex.autocad.services.dm.model.EntryType
import com.evrinex.autocad.services.settings.model.UserSettings
import com.evrinex.autocadws.R
import com.evrinex.autocadws.legacy.analytics.AnalyticsEnums
import com.evrinex.autocadws.legacy.analytics.AnalyticsManager
import com.evrinex.autocadws.legacy.analytics.CadAnalytics
import com.evrinex.autocadws.legacy.analytics.Events.SendEventEvent
import com.evrinex.autocadws.ui.subscription.BillingClientProvider
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import common.AppAnalytics
import common.ConnectivityMonitor
import common.Event
import common.ListenerRegistry
import common.NativeInitializer
import common.SystemWrapper
import common.TimeUtils
import dialogs.PrimaryDialogFlag
import dialogs.SecondaryDialogFlag
import events.FileSystemLoadedEvent
import events.PostLoginDialogEvent
import features.Feature
import features.FeatureFlags
import files.AccountRepository
import files.AppDispatchers
import files.CloudInfo
import files.DownloadManager
import files.FileManagerAction
import files.FileManagerEvent
import files.FileManagerState
import files.FileRepository
import files.OpenTrigger
import files.RecentFileManager
import files.RecentItem
import files.ShareLinkOpener
import files.SourceListItem
import files.SourceType
import files.SyncManager
import files.TokenizationManager
import filesources.SourceLoginCallback
import filesources.SourcesFragment
import host.HostActivity
import infobar.InfoBarManager
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import logutil.ErrorReporter
import app.result.Result.Failure
import outcome.Outcome
import app.result.Result.Success
import postlogin.PostLoginScreenNavigator
import postlogin.SourcesOrigin
import postlogin.UserSettingsListener
import postlogin.UserSettingsManager
import prefs.AppPreferences
import recentfiles.RecentFilesFragment
import remoteconfig.RemoteConfiguration
import signin.SignInStorage
import subscription.SubscriptionManager
import subscription.TrialAction
import survey.SurveyBannerManager
import tools.ToolsDataStore
import trial.TrialBannerManager
import utils.combinePair
import utils.combineTriple
import utils.isAccShareLink
import utils.isDrawing
import utils.isLocal
import utils.isRemote
import utils.isTemporaryCopy
import utils.recentPath
import utils.recentSize
import utils.toMessage

/**
 * ViewModel created through the assisted Factory below, which supplies the SavedStateHandle while
 * every other dependency is injected. It implements several listener interfaces, so storage,
 * download, tokenization and connectivity callbacks arrive here and are turned into LiveData
 * updates. Most work runs in viewModelScope on the main dispatcher because it writes
 * LiveData.value. Code on the io dispatcher uses postValue or launches back onto main.
 */
class FileManagerViewModel @AssistedInject constructor(
    private val surveyBannerManager: SurveyBannerManager,
    private val context: Context,
    @Assisted private val state: SavedStateHandle,
    private val oxygenEndpoint: String,
    private val userProfileEndpoint: String,
    private val accountManager: AccountManager,
    private val trialBannerManager: TrialBannerManager,
    private val googleDriveProvider: GDriveProvider,
    private val oneDriveProvider: OneDriveProvider,
    private val dropboxProvider: DropboxProvider,
    private val boxProvider: BoxProvider,
    private val prefs: AppPreferences,
    private val fileRepository: FileRepository,
    private val cloudStorage: CloudStorage,
    private val cacheFolder: File,
    private val analyticsManager: AppAnalytics,
    private val syncManager: SyncManager,
    private val acadAuth: AcadAuth,
    private val postLoginScreenNavigator: PostLoginScreenNavigator,
    private val accountRepository: AccountRepository,
    private val connectivityMonitor: ConnectivityMonitor,
    private val toolsDataStore: ToolsDataStore,
    private val connectivityListener: ListenerRegistry<CloudStorage.ConnectivityListener>,
    private val systemWrapper: SystemWrapper,
    nativeInitializer: NativeInitializer,
    private val shareLinkOpener: ShareLinkOpener,
    private val userSettingsManager: UserSettingsManager,
    private val ldRemoteConfiguration: RemoteConfiguration,
    private val recentFileManager: RecentFileManager,
    private val downloadManager: DownloadManager,
    private val featureFlag: FeatureFlags,
    private val coroutineDispatcher: AppDispatchers,
    private val tokenizationManager: TokenizationManager,
    private val cloudInfo: CloudInfo,
    private val infoBarManager: InfoBarManager,
    private val subscriptionManager: SubscriptionManager
) : ViewModel(), LifecycleObserver, CloudStorage.ConnectivityListener,
    UserSettingsListener, RecentFileManager.Listener, DownloadManager.Listener, TokenizationManager.Listener,
    CloudStorage.CommitListener, ConnectivityMonitor.Listener {

    // Last external open request, stored by onExternalDrawingEvent just before the
    // OpenExternalDrawing event is emitted.
    private var externalDrawingData: ExternalDrawingData? = null
    // Null until refreshRoot first chooses a screen. refreshRoot then sets SOURCES when there are
    // several sources or the root has user content, and INTRO when the root holds only the samples
    // folder. refreshRoot reads it to avoid emitting ShowSources again, and onAddSourceClicked
    // reads it to send an extra analytics event from the intro.
    private var sourceState: SourcesOrigin? = null
    // The source whose mappingName is "ACAD360", as found by the last refreshRoot; null when that
    // source was missing.
    private var rootItem: CloudStorageItem? = null
    // Recent file waiting for a source connection. onSourceConnected opens it. It is cleared by
    // openPendingRecentFile, or by reportConnectFailure, which also reports the open as failed.
    private var pendingRecent: CloudStorageItem? = null
    // Share link waiting for a source connection. onSourceConnected clears it before opening it,
    // so a later connection does not open it again.
    private var pendingUri: Uri? = null
    // Rows built by refreshRoot: a Header, one Source per item sorted by name, then AddSource and
    // Footer.
    val sourcesLiveData = MutableLiveData<List<SourceListItem>>()
    // One-shot screen events. Most are written with value on main; the root-failure paths in
    // refreshRoot use postValue.
    val eventsLiveData = MutableLiveData<Event<FileManagerEvent>>()
    val errorLiveData = MutableLiveData<Event<Int>>()
    // showAddingSource sets this true, init and loadRoot set it true, and hideLoading clears it.
    // Some early returns in onCloudServiceSelected leave it unchanged.
    val loadingLiveData = MutableLiveData<Boolean>()
    val savingLiveData = MutableLiveData<Boolean>()
    val recentListLiveData = MutableLiveData<List<RecentItem>>()
    val stateLiveData = MutableLiveData<FileManagerState>()
    val actionLiveData = MutableLiveData<Event<FileManagerAction>>()
    // Recomputed on each account emission: true for a signed-in account whose trial has not
    // expired. A change in trial state alone does not update it until the account LiveData emits
    // again.
    val canEditLiveData: LiveData<Boolean> = accountManager.accountLiveData.map {
        it != null && !accountManager.isTrialExpired()
    }
    // True for a signed-in account that is either in trial, or whose trial has expired with no
    // subscription. For example, expired and subscribed gives false; expired and not subscribed
    // gives true.
    val permissionsLiveData: LiveData<Boolean> = accountManager.accountLiveData.map {
        it != null && ((accountManager.isTrialExpired() && !accountManager.isSubscribed()) || accountManager.isTrial())
    }
    // Passes the account through unchanged. As a side effect, each emission launches
    // commitCloudSources on main. LiveData.map only runs its function while the result has an
    // active observer, so no sync starts unless something observes this field.
    val uiStateLiveData: LiveData<Account?> = accountManager.accountLiveData.map {
        viewModelScope.launch(coroutineDispatcher.main) { commitCloudSources() }
        it
    }
    val progressPercentLiveData = MutableLiveData<Boolean>()
    val progressLabelLiveData = MutableLiveData<String>()
    val savedCountLiveData = MutableLiveData<Event<Boolean>>()
    // Exposes trialBannerManager.bannerLiveData directly, without any change.
    val cacheListenerLiveData: LiveData<Boolean> = trialBannerManager.bannerLiveData
    // Index into the current recent list of the row to redraw, emitted by notifyUpdateRecentItem.
    val lastItemLiveData = MutableLiveData<Event<Int>>()
    val tokenizationActiveLiveData = MutableLiveData<Boolean>()
    val topLevelScreenLiveData = MutableLiveData<Boolean>()
    val postLoginDialogLiveData = MutableLiveData<Boolean>()

    // Shown only while tokenization is active, a top-level screen is visible and no post-login dialog was shown
    val tokenizationBannerLiveData: LiveData<Boolean> = combineTriple(
        combinePair(tokenizationActiveLiveData, tokenizationManager.activeLiveData) { active, enabled ->
            active == true && enabled == true
        },
        topLevelScreenLiveData,
        postLoginDialogLiveData
    ) { active: Boolean?, topLevel: Boolean?, dialogShown: Boolean? ->
        active == true && topLevel == true && dialogShown == false
    }
    // Written only by setCanEditFlag, and only when tokenization is enabled.
    val traceModeHolderLiveData = MutableLiveData<Boolean>()
    // The three feature flags are read lazily once and cast to Boolean. The first access fixes the
    // value for the life of this ViewModel, and the cast throws if the flag holds a non-Boolean.
    private val shareEnabled by lazy {
        featureFlag.value(Feature.ShareLink) as Boolean
    }
    private val activityInsightsEnabled by lazy {
        featureFlag.value(Feature.ActivityInsightsEnable) as Boolean
    }
    private val meetOverDwgOpenShare by lazy {
        featureFlag.value(Feature.MeetOverDWGOpenShare) as Boolean
    }

    // The order matters. The loading flags are set before any coroutine can clear them, and the
    // listeners are registered before the loads that may fire them. Tokenization setup casts
    // context to Application, which throws ClassCastException for any other Context.
    init {
        savingLiveData.value = false
        loadingLiveData.value = true
        nativeInitializer.initialize()
        syncManager.listeners.add(this)
        recentFileManager.listeners.add(this)
        downloadManager.listeners.add(this)
        connectivityMonitor.addListener(this)
        // loadRoot later reads this start time to report the elapsed seconds for the file system
        // load.
        analyticsManager.fileSystemLoadStartTime = System.currentTimeMillis()
        CadAnalytics.event("File system load", null)
        prefs.setLastFolder("")
        viewModelScope.launch(coroutineDispatcher.main) {
            // A stored pending trial takes priority. In that case startTrial runs instead of
            // loadRoot, and the root is not loaded from init.
            val pendingTrial = accountRepository.getPendingTrial()
            if (pendingTrial.isEmpty()) {
                loadRoot()
            } else {
                startTrial(TrialAction.START_TRIAL, pendingTrial)
            }
        }
        // The coroutine starts on io, but refreshRecentsOnMain switches to main, because
        // getAndRefreshRecentFiles writes LiveData.value.
        viewModelScope.launch(coroutineDispatcher.io) {
            refreshRecentsOnMain()
        }
        // Every step here is undone in onCleared: the callbacks are unregistered, the manager is
        // stopped and the listener is removed.
        if (tokenizationManager.isEnabled()) {
            TokenizationManager.log("Initiate activity lifecycle callbacks")
            (context as Application).registerActivityLifecycleCallbacks(tokenizationManager)
            tokenizationManager.start()
            tokenizationManager.listeners.add(this)
            setCanEditFlag(true)
        }
    }

    // Bundles the request under fixed keys; whoever handles OpenExternalDrawing reads the same
    // four key strings back, so any renaming must happen on both sides.
    private fun openExternalDrawing(data: ExternalDrawingData) {
        val args = bundleOf(
            "URI_EXTRA" to data.uri,
            "PARENT_EXTRA" to data.parent,
            "TRIGGER_EXTRA" to data.trigger,
            "FORCE_COPY_EXTRA" to data.forceCopy
        )
        eventsLiveData.value = Event(FileManagerEvent.OpenExternalDrawing(args))
    }

    // Syncs every source except the AutoCAD root
    private suspend fun commitCloudSources() {
        // When the list cannot be fetched, the error is reported and no source is synced.
        val sources = when (val sourcesResult = fileRepository.getSources(true)) {
            is Success -> sourcesResult.value
            is Failure -> {
                Logger.tree.report(IllegalStateException(sourcesResult.error.toMessage()))
                return
            }
        }
        for (item in sources) {
            if (item.mappingName != "ACAD360") {
                commitSource(item)
            }
        }
    }

    // Recents are refreshed first, then the pending recent file is opened, then the pending share
    // link. openPendingRecentFile clears pendingRecent itself; pendingUri is cleared here before
    // opening.
    private suspend fun onSourceConnected() {
        getAndRefreshRecentFiles()
        val recent = pendingRecent
        if (recent != null) {
            openPendingRecentFile(recent)
        }
        val uri = pendingUri
        if (uri != null) {
            pendingUri = null
            openAccShareLink(uri)
        }
    }

    // The source property is a string. Boolean.parseBoolean returns true only for "true" in any
    // letter case, so a missing or null property counts as an invalid license. The preference is
    // set to false before the event is emitted, so the warning appears at most once until that
    // preference is reset.
    private fun checkDriveLicense(item: CloudStorageItem) {
        val licenseValid = accountManager.getSourceProperties(item.mappingName)["drive_license_valid"] as String?
        if (!java.lang.Boolean.parseBoolean(licenseValid)) {
            if (prefs.showDriveLicenseWarning) {
                prefs.showDriveLicenseWarning = false
                eventsLiveData.value = Event(FileManagerEvent.LicenseWarning(1))
            }
        }
    }

    // Lets io-dispatched code call getAndRefreshRecentFiles, which must run on main because it
    // sets LiveData.value.
    private suspend fun refreshRecentsOnMain() {
        withContext(coroutineDispatcher.main) {
            getAndRefreshRecentFiles()
        }
    }

    // A successful fetch goes to refreshRoot, which signs the user out if the "ACAD360" source is
    // missing. A failed fetch is only reported.
    private suspend fun refreshSources() {
        when (val sourcesResult = fileRepository.getSources()) {
            is Success -> refreshRoot(sourcesResult.value)
            is Failure -> Logger.tree.report(IllegalStateException(sourcesResult.error.toMessage()))
        }
    }

    // Each download callback that takes an item routes it to notifyUpdateRecentItem, so the
    // matching recent row is redrawn.
    override fun onDownloadStarted(file: CloudStorageItem) {
        notifyUpdateRecentItem(file)
    }

    // showAddingSource raises the loading flags first. ADSK_DRIVE and FORGE use the signed-in
    // account and only refresh sources; without an account they emit InvalidAccount, report the
    // failure and hide loading. Every other source needs an activity for the provider login. A
    // null activity is reported and returns early, before any analytics are sent.
    fun onCloudServiceSelected(activity: HostActivity?, source: SourceType, origin: SourcesOrigin) {
        showAddingSource()
        val provider = source.serviceName
        if (source == SourceType.ADSK_DRIVE) {
            val user = accountManager.getAccount()
            if (user != null) {
                viewModelScope.launch(coroutineDispatcher.main) {
                    refreshSources()
                }
            } else {
                eventsLiveData.value = Event(FileManagerEvent.InvalidAccount())
                reportConnectFailure(provider, "Invalid Account")
                hideLoading()
            }
        } else if (source == SourceType.FORGE) {
            val user = accountManager.getAccount()
            if (user != null) {
                viewModelScope.launch(coroutineDispatcher.main) {
                    refreshSources()
                }
            } else {
                eventsLiveData.value = Event(FileManagerEvent.InvalidAccount())
                reportConnectFailure(provider, "Invalid Account")
                hideLoading()
            }
        } else {
            if (activity == null) {
                ErrorReporter.report("Activity is null", Logger.tree)
                return
            }
            // The authenticator is chosen by the enum ordinal: 4 gives OneDrive, 5 Box, 6 Dropbox
            // and 7 Google Drive. Any other ordinal is reported and then throws
            // IllegalStateException, so reordering SourceType changes which provider is used.
            val authenticator: Authenticator = when (source.ordinal) {
                4 -> oneDriveProvider.authenticator
                5 -> boxProvider.authenticator
                6 -> dropboxProvider.authenticator
                7 -> googleDriveProvider.authenticator
                else -> {
                    Logger.tree.report(Exception("Unsupported source type: $provider"))
                    throw IllegalStateException("Unsupported source type")
                }
            }
            // For Google Drive, an email already stored in SignInStorage skips the login flow and
            // emits GoogleAccountSignedIn instead. The account is read inside synchronized on the
            // storage instance.
            if (source == SourceType.GDRIVE) {
                val signInStorage = SignInStorage.getInstance(googleDriveProvider.authenticator.context)
                val account: GoogleSignInAccount? = synchronized(signInStorage) { signInStorage.account }
                val email = account?.email
                if (email.isNullOrEmpty()) {
                    // The callback holds this ViewModel only through a WeakReference, so a login
                    // still in progress does not keep it from being garbage collected.
                    val weakRef = WeakReference(this)
                    authenticator.login(activity, SourceLoginCallback(weakRef, authenticator, source))
                } else {
                    eventsLiveData.value = Event(FileManagerEvent.GoogleAccountSignedIn(email))
                }
            } else {
                val weakRef = WeakReference(this)
                authenticator.login(activity, SourceLoginCallback(weakRef, authenticator, source))
            }
            CadAnalytics.reportViewLoad(
                R.string.event_key_view_cloud_authentication,
                AnalyticsEnums.viewType.dialog,
                null
            )
        }
        // Maps the origin ordinal to an analytics label: 0 is "Empty State", 1 "Sources Page", 2
        // "Folder" and 3 "Editor". A higher ordinal throws NoWhenBranchMatchedException after the
        // connection work has already started.
        val originName = when (origin.ordinal) {
            0 -> "Empty State"
            1 -> "Sources Page"
            2 -> "Folder"
            3 -> "Editor"
            else -> throw NoWhenBranchMatchedException()
        }
        CadAnalytics.reportUserAction(
            AnalyticsEnums.component.cloud,
            R.string.event_key_user_action_choose_service,
            AnalyticsEnums.UIObject.button,
            AnalyticsEnums.gestures.click,
            mutableMapOf<String, Any>("Cloud Service" to provider, "Sources Screen" to originName)
        )
    }

    // While offline it only shows the offline error. While online it emits AddSource, reports the
    // origin using the same ordinal labels as onCloudServiceSelected, and sends one extra event
    // when the user came from the intro screen.
    fun onAddSourceClicked(origin: SourcesOrigin) {
        if (connectivityMonitor.isConnected) {
            eventsLiveData.value = Event(FileManagerEvent.AddSource(origin))
            val originName = when (origin.ordinal) {
                0 -> "Empty State"
                1 -> "Sources Page"
                2 -> "Folder"
                3 -> "Editor"
                else -> throw NoWhenBranchMatchedException()
            }
            CadAnalytics.reportSystemEvent(
                R.string.event_system_event_cloud_add_source_button_click,
                mutableMapOf<String, Any>("Origin" to originName)
            )
            if (sourceState == SourcesOrigin.INTRO) {
                AnalyticsManager.event(
                    SendEventEvent("Start Working: View Cloud Service Button Click", LinkedHashMap<String, Any>())
                )
            }
        } else {
            showOfflineError()
        }
    }

    // Has no effect unless tokenization is enabled. init calls it with true when tokenization
    // starts.
    fun setCanEditFlag(canEdit: Boolean) {
        if (tokenizationManager.isEnabled()) {
            traceModeHolderLiveData.value = canEdit
        }
    }

    // Turns on the progress indicator. While online, it fetches recents on io, removes duplicates,
    // stores them and then calls refreshRecentFiles(false). While offline, it calls
    // refreshRecentFiles(true), which proceeds even without a connection.
    fun getAndRefreshRecentFiles() {
        progressPercentLiveData.value = true
        if (connectivityMonitor.isConnected) {
            viewModelScope.launch(coroutineDispatcher.io) {
                when (val res = recentFileManager.fetchRecentFiles()) {
                    is Success -> {
                        // One entry per provider and remote id
                        val seen = ArraySet<String>()
                        // Sorting newest first before filtering means the newest copy wins. For
                        // example, two items with the same provider type and remote id, modified
                        // at 200 and 100, keep only the 200 one, because ArraySet.add returns
                        // false for a key already present.
                        val uniqueItems = res.value
                            .sortedByDescending { it.lastModified }
                            .filter {
                                seen.add(it.getCustomProperty("source_provider_type") + it.getCustomProperty("remote_id"))
                            }
                        val recentItems = uniqueItems.map {
                            RecentItem(
                                it,
                                it.lastModified,
                                RecentFileManager.Status.DISCONNECTED,
                                true,
                                it.recentPath(),
                                it.recentSize()
                            )
                        }
                        // refreshRecentFiles then reloads the remote and local lists and clears
                        // the progress indicator on main.
                        recentFileManager.updateRecents(false, recentItems.toMutableList())
                        refreshRecentFiles(false)
                    }

                    is Failure -> {
                        // postValue is used here because this coroutine runs on the io dispatcher.
                        progressPercentLiveData.postValue(false)
                    }
                }
            }
        } else {
            refreshRecentFiles(true)
        }
    }

    // On API 30 and above, the check is for all-files access. Below that, it checks
    // WRITE_EXTERNAL_STORAGE, where 0 equals PackageManager.PERMISSION_GRANTED.
    fun externalDrawingPermissionAllowed(): Boolean =
        if (Build.VERSION.SDK_INT >= 30) {
            Environment.isExternalStorageManager()
        } else {
            context.packageManager.checkPermission(
                "android.permission.WRITE_EXTERNAL_STORAGE",
                context.packageName
            ) == 0
        }

    fun hideLoading() {
        loadingLiveData.value = false
    }

    // If loading the list fails, it falls back to the cached recent items, so the UI list is
    // replaced either way.
    override fun onRecentListChanged() {
        viewModelScope.launch(coroutineDispatcher.main) {
            val recentItems = when (val response = recentFileManager.loadRecentItems()) {
                is Success -> response.value
                is Failure -> recentFileManager.cachedRecentItems()
            }
            recentListLiveData.value = recentItems
        }
    }

    // Returns the launched Job so callers can wait for it or cancel it. An Intent that is null or
    // has no data URI ends the coroutine without storing or emitting anything.
    fun onExternalDrawingEvent(
        data: Intent?,
        trigger: OpenTrigger,
        origin: SourcesOrigin,
        defaultParent: CloudStorageItem?,
        forceCopy: Boolean
    ): Job {
        return viewModelScope.launch(coroutineDispatcher.main) {
            val uri = data?.data ?: return@launch
            val drawingData = ExternalDrawingData(uri, trigger, defaultParent, forceCopy)
            externalDrawingData = drawingData
            openExternalDrawing(drawingData)
        }
    }

    // Loads in a fixed order: the root, then the source list. Either failure signs out, resets the
    // analytics session, reports the error, emits RootLoadFailed and hides loading. On success it
    // commits each source, builds the screen with refreshRoot, registers for connectivity, reports
    // the load once and picks at most one post-login dialog.
    suspend fun loadRoot() {
        savingLiveData.value = false
        loadingLiveData.value = true
        when (val rootResult = fileRepository.getRoot()) {
            is Success -> Unit

            is Failure -> {
                Logger.tree.report(IllegalStateException(rootResult.error.toMessage()))
                accountManager.signOut()
                analyticsManager.resetSession()
                AppAnalytics.reportLoadFailure(rootResult.error.toMessage())
                eventsLiveData.value = Event(FileManagerEvent.RootLoadFailed())
                hideLoading()
                return
            }
        }
        val items = when (val itemsResult = fileRepository.getSources()) {
            is Success -> itemsResult.value

            is Failure -> {
                Logger.tree.report(IllegalStateException(itemsResult.error.toMessage()))
                accountManager.signOut()
                analyticsManager.resetSession()
                AppAnalytics.reportLoadFailure(itemsResult.error.toMessage())
                eventsLiveData.value = Event(FileManagerEvent.RootLoadFailed())
                hideLoading()
                return
            }
        }
        // Each source is committed with COMMIT_SOURCE set to "App Launch" and the start time in
        // epoch milliseconds as a string.
        items.forEach {
            val metadata = linkedMapOf(
                "COMMIT_SOURCE" to "App Launch",
                "COMMIT_START_TIME" to System.currentTimeMillis().toString()
            )
            fileRepository.commit(it, metadata)
        }
        refreshRoot(items)

        // Registered only after a successful load, never on the failure paths above; onCleared
        // removes it.
        connectivityListener.listeners.add(this)

        val sourceCount = items.size
        // The flag is cleared before sending, so this timing event goes out once per time the flag
        // is set. Both durations are whole seconds, measured from app start and from init.
        if (analyticsManager.reportFileSystemLoad) {
            analyticsManager.reportFileSystemLoad = false
            val sinceAppStart = TimeUtils.elapsedSince(analyticsManager.appStartTime, TimeUnit.SECONDS)
            val sinceLoadStart = TimeUtils.elapsedSince(analyticsManager.fileSystemLoadStartTime, TimeUnit.SECONDS)
            AppAnalytics.send(FileSystemLoadedEvent(sourceCount, sinceLoadStart, sinceAppStart))
        }

        // The dialogs are checked in priority order. A trial account gets NewFeatureDialog when
        // the DarwinMVS2 flag is on and either dialog flag says show. A student gets
        // StudentWelcome unless server settings or local prefs record that it was shown. An
        // eligible account with active extended price lock gets ExtendedPriceLock once. An account
        // whose trial has not expired gets none. An expired trial gets TrialEnded.
        val navigator = postLoginScreenNavigator
        val navigatorAccounts = navigator.accountManager
        val settingsManager = navigator.userSettingsManager
        val dialogPrefs = navigator.prefs
        var postLoginDialog: FileManagerEvent? = if (navigatorAccounts.getAccount() != null) {
            if (navigatorAccounts.isTrial()) {
                val dialogFlags = settingsManager.dialogFlags()
                val enabled = navigator.featureFlags.value(Feature.DarwinMVS2) as Boolean
                if (enabled && ((dialogFlags.first as PrimaryDialogFlag).shouldShow ||
                            (dialogFlags.second as SecondaryDialogFlag).shouldShow)
                ) {
                    settingsManager.markDialogShown()
                    FileManagerEvent.NewFeatureDialog((dialogFlags.first as PrimaryDialogFlag).shouldShow)
                } else {
                    null
                }
            } else if (navigatorAccounts.isStudent()) {
                val settings = settingsManager.settingsCache.current()
                if (settings == null || !settings.eduWelcomeDialogShown) {
                    if (!dialogPrefs.welcomeDialogShown) {
                        AppAnalytics.send(PostLoginDialogEvent(userType = UserType.STUDENT))
                        FileManagerEvent.StudentWelcome()
                    } else {
                        null
                    }
                } else {
                    null
                }
            } else if (navigatorAccounts.isPriceLockEligible() && navigatorAccounts.extendedPriceLockActive) {
                if (dialogPrefs.priceLockDialogShown) {
                    null
                } else {
                    AppAnalytics.send(PostLoginDialogEvent(dialogType = DialogType.EXTENDED_PRICE_LOCK))
                    FileManagerEvent.ExtendedPriceLock
                }
            } else if (!navigatorAccounts.isTrialExpired()) {
                // For an account whose trial has not expired, no dialog is chosen here. On the
                // first pass, the welcome dialog is recorded as shown, with the current time.
                if (!dialogPrefs.welcomeDialogShown) {
                    dialogPrefs.welcomeDialogShown = true
                    dialogPrefs.welcomeDialogShownTime = System.currentTimeMillis()
                }
                Logger.tree.error("no account for getting post login dialog")
                null
            } else if (navigatorAccounts.isTrialExpired()) {
                if (dialogPrefs.trialUserAtLastDialog && !dialogPrefs.trialEndedDialogShown) {
                    AppAnalytics.send(PostLoginDialogEvent(userType = UserType.TRIAL_ENDED_USER))
                    FileManagerEvent.TrialEnded
                } else {
                    null
                }
            } else {
                null
            }
        } else {
            Logger.tree.error("no account for getting post login dialog")
            null
        }
        if (postLoginDialog == null) {
            // Fallback when no account dialog applies: onboarding first if it has not been shown.
            // Otherwise CrossPlatformDialog, but only when neither the server settings nor the
            // local pref record it as seen.
            val onboardingDialog = if (dialogPrefs.onboardingDialogShown) null else FileManagerEvent.OnboardingDialog()
            postLoginDialog = if (onboardingDialog == null) {
                val settings = settingsManager.settingsCache.current()
                if ((settings == null || !settings.crossPlatformDialogShown) && !dialogPrefs.crossPlatformDialogSeen) {
                    settingsManager.markDialogShown()
                    AppAnalytics.send(PostLoginDialogEvent(dialogType = DialogType.CROSS_PLATFORM))
                    FileManagerEvent.CrossPlatformDialog
                } else {
                    null
                }
            } else {
                onboardingDialog
            }
        }
        if (postLoginDialog != null) {
            // Don't replace an event that is still waiting to be handled
            val current = eventsLiveData.value
            if (current == null || current.hasBeenHandled) {
                eventsLiveData.value = Event(postLoginDialog)
            }
            // Records whether the account is in trial whenever a dialog was chosen, including when
            // the event itself was not emitted. A later loadRoot reads this value in the
            // expired-trial branch.
            dialogPrefs.trialUserAtLastDialog = navigatorAccounts.isTrial()
        }
        // Feeds tokenizationBannerLiveData, which stays hidden while this is true.
        // onScreensChanged sets it back to false when a screen closes.
        postLoginDialogLiveData.value = postLoginDialog != null
        hideLoading()
    }

    // Runs the repository sync on the io dispatcher and returns its Outcome to the caller
    // unchanged.
    suspend fun commitSource(item: CloudStorageItem): Outcome<Unit, Throwable> =
        withContext(coroutineDispatcher.io) {
            fileRepository.syncSource(item)
        }

    fun showOfflineError() {
        errorLiveData.value = Event(R.string.error_offline_operation)
    }

    // Matches by uid against the current recent list. For example, with rows whose uids are 5 and
    // 9, an item with uid 9 emits index 1; an item not in the list, or a null list, emits nothing.
    // The lookup runs on the caller's thread, and only the LiveData write moves to main.
    fun notifyUpdateRecentItem(item: CloudStorageItem) {
        val index = recentListLiveData.value
            ?.indexOfFirst { item.uid == it.item.uid }
        if (index != null && index >= 0) {
            viewModelScope.launch(coroutineDispatcher.main) {
                lastItemLiveData.value = Event(index)
            }
        }
    }

    // The first entry in screens is treated as the top screen, and an empty list counts as not
    // top-level. postValue lets this be called from any thread.
    fun onScreensChanged(closed: Boolean, screens: ArrayList<String>) {
        val topScreen = if (screens.isNotEmpty()) screens.first() else ""
        if (closed) {
            if (postLoginDialogLiveData.value == true) {
                postLoginDialogLiveData.value = false
            }
        }
        topLevelScreenLiveData.postValue(topScreen in TOP_LEVEL_SCREENS)
    }

    // Besides the analytics report, any recent file waiting on this connection is reported as
    // failed with FAILED_TO_CONNECT_SOURCE_PROVIDER and then dropped.
    fun reportConnectFailure(sourcePlace: String, error: String) {
        CadAnalytics.reportOperationStatus(
            AnalyticsEnums.component.none,
            R.string.event_key_operation_connect_to_cloud,
            AnalyticsEnums.operationStatus.fail,
            mutableMapOf<String, Any>("Cloud Source" to sourcePlace, "Technical Error Description" to error)
        )
        pendingRecent?.let { reportOpenFailure(it, UploadErrorType.FAILED_TO_CONNECT_SOURCE_PROVIDER, false) }
        pendingRecent = null
    }

    // Analytics receive the uid's hashCode as the file name, while the OpenFileFailed event
    // carries the real item name.
    fun reportOpenFailure(item: CloudStorageItem, type: UploadErrorType, offlineError: Boolean) {
        val fileIndex = recentFileManager.getFileIndex(item)
        val result = OperationResult.FAILURE
        val fileName = item.uid.hashCode().toString()
        val storageType = recentFileManager.getStorageType(item)
        AppAnalytics.reportFileOpen(fileIndex, storageType, type, result, fileName, true, offlineError)
        eventsLiveData.value = Event(FileManagerEvent.OpenFileFailed(item.name))
    }

    // Matches on remoteId and mappingName together, unlike notifyUpdateRecentItem, which matches
    // on uid. Returns -1 when there is no match or the list is null.
    override fun indexOfRecentItem(item: CloudStorageItem): Int = recentListLiveData.value?.let { list ->
        list.indexOfFirst {
            item.remoteId == it.item.remoteId &&
                    item.mappingName == it.item.mappingName
        }
    } ?: -1

    fun openAccShareLink(uri: Uri) {
        // ACC share links carry the ids at path segments 1, 3, 5 and 7
        val result: Pair<String, String>? = if (uri.isAccShareLink()) {
            // A link with fewer than eight path segments throws IndexOutOfBoundsException; that is
            // caught here, logged, and treated as an invalid link.
            try {
                val pathSegments = uri.pathSegments
                val first = pathSegments[1]
                val second = pathSegments[3]
                val third = pathSegments[5]
                val fourth = pathSegments[7]
                // For example, segments [a, b, c, d, e, f, g, h] give the item key "b;d;f" and the
                // link id "h".
                Pair("$first;$second;$third", fourth)
            } catch (e: Exception) {
                Logger.tree.error("Invalid ACC share link path: " + uri.path)
                null
            }
        } else {
            null
        }
        if (result != null) {
            val itemKey = result.first
            val linkId = result.second
            // viewModelScope.launch without a dispatcher runs on the main thread, so
            // shareLinkOpener.open starts there.
            viewModelScope.launch {
                shareLinkOpener.open(linkId, itemKey)
            }
        } else {
            ErrorReporter.report("Invalid ACC share link", Logger.tree)
            errorLiveData.value = Event(R.string.error_general)
        }
    }

    // pendingRecent is cleared first, so a failure below does not leave the same file queued. If
    // the resolved item turns out to be local, it is reported as FILE_NOT_FOUND; if resolving
    // fails, it is reported as INVALID_RECENT_FILE.
    suspend fun openPendingRecentFile(item: CloudStorageItem) {
        pendingRecent = null
        when (val response = recentFileManager.resolveRecentItem(
            RecentItem(
                item,
                status = RecentFileManager.Status.DISCONNECTED,
                pending = false,
                path = item.recentPath(),
                size = item.recentSize()
            )
        )) {
            is Success -> {
                val recentItem = response.value
                if (!recentItem.item.isLocal()) {
                    openRecentFile(recentItem.item, false)
                } else {
                    reportOpenFailure(item, UploadErrorType.FILE_NOT_FOUND, false)
                }
            }

            is Failure -> {
                reportOpenFailure(item, UploadErrorType.INVALID_RECENT_FILE, false)
            }
        }
    }

    // Launches the drive license check for the file on main.
    fun openRecentFile(recentFile: CloudStorageItem, isOffline: Boolean) {
        viewModelScope.launch(coroutineDispatcher.main) {
            checkDriveLicense(recentFile)
        }
    }

    // postValue lets the tokenization manager call this from any thread. onTokenizationStarted
    // does the same with true.
    override fun onTokenizationStopped() {
        tokenizationActiveLiveData.postValue(false)
    }

    // Returns at once while offline, unless appOpen is true. A failed remote or local fetch
    // becomes an empty list, so one side failing still publishes the other.
    fun refreshRecentFiles(appOpen: Boolean) {
        if (!connectivityMonitor.isConnected && !appOpen) return
        viewModelScope.launch(coroutineDispatcher.io) {
            val remoteRecents: List<RecentItem> = when (val remoteResponse = recentFileManager.getRemoteRecents()) {
                is Success -> remoteResponse.value.map { item ->
                    RecentItem(
                        item,
                        status = RecentFileManager.Status.DISCONNECTED,
                        pending = true,
                        path = item.recentPath(),
                        size = item.recentSize()
                    )
                }

                is Failure -> emptyList()
            }
            var localRecents: List<RecentItem> = emptyList()
            when (val localResponse = recentFileManager.getLocalRecents()) {
                is Success -> {
                    localRecents = localResponse.value.map { item ->
                        RecentItem(
                            item,
                            status = RecentFileManager.Status.DISCONNECTED,
                            pending = true,
                            path = item.recentPath(),
                            size = item.recentSize()
                        )
                    }
                }

                is Failure -> Unit
            }
            // Local recents come before remote ones in the stored list. Each item is then passed
            // through updateRecentItem individually.
            val allRecents = localRecents + remoteRecents
            recentFileManager.updateRecents(false, allRecents.toMutableList())
            allRecents.map { recentFileManager.updateRecentItem(it.item, false) }
            // This coroutine runs on io, so clearing the progress flag is launched back onto main.
            viewModelScope.launch(coroutineDispatcher.main) {
                progressPercentLiveData.value = false
            }
        }
    }

    // Expects the "ACAD360" source in the list. Without it, the user is signed out, RootLoadFailed
    // is posted and nothing else runs. The raw list is saved in the SavedStateHandle under
    // "SOURCES" before the rows are built.
    suspend fun refreshRoot(it: List<CloudStorageItem>) {
        val root = it.firstOrNull { source -> source.mappingName == "ACAD360" }
        rootItem = root
        if (root == null) {
            accountManager.signOut()
            analyticsManager.resetSession()
            eventsLiveData.postValue(Event(FileManagerEvent.RootLoadFailed()))
            AppAnalytics.reportLoadFailure("Acad root not found")
            ErrorReporter.report("Acad root not found", Logger.tree)
            return
        }
        state.set("SOURCES", it)
        sourcesLiveData.value = if (it.isEmpty()) {
            emptyList()
        } else {
            val items = ArrayList<SourceListItem>()
            items.add(SourceListItem.Header)
            // For example, sources named "B" and "A" produce Header, Source(A), Source(B),
            // AddSource, Footer.
            for (item in it.sortedBy { source -> source.name }) {
                items.add(SourceListItem.Source(item))
            }
            items.add(SourceListItem.AddSource)
            items.add(SourceListItem.Footer)
            items
        }
        // With more than one source, ShowSources is emitted only when no screen has been chosen
        // yet or the intro is showing. This keeps repeated refreshes from navigating again.
        if (it.size > 1) {
            if (sourceState == null || sourceState == SourcesOrigin.INTRO) {
                eventsLiveData.value = Event(FileManagerEvent.ShowSources())
                sourceState = SourcesOrigin.SOURCES
                CadAnalytics.reportSystemEvent(
                    R.string.event_system_event_cloud_source_page_load_success,
                    mutableMapOf<String, Any>("Source count" to it.size)
                )
            }
            analyticsManager.setHasCloudSources(true)
            return
        }
        analyticsManager.setHasCloudSources(false)
        // With only the root source, its children decide the screen. Any child that is not the
        // samples folder shows sources; otherwise the intro opens with the samples folder, which
        // may be null if there is none. A failed listing signs the user out like a missing root.
        when (val childrenResult = fileRepository.listChildren(root)) {
            is Success -> {
                val children = childrenResult.value
                val ownItem = children.firstOrNull { child ->
                    child.getCustomProperty("type") != EntryType.SAMPLES_FOLDER.value
                }
                if (ownItem != null) {
                    eventsLiveData.value = Event(FileManagerEvent.ShowSources())
                    sourceState = SourcesOrigin.SOURCES
                    CadAnalytics.reportSystemEvent(
                        R.string.event_system_event_cloud_source_page_load_success,
                        mutableMapOf<String, Any>("Source count" to it.size)
                    )
                } else {
                    val samplesFolder = children.firstOrNull { child ->
                        child.getCustomProperty("type") == EntryType.SAMPLES_FOLDER.value
                    }
                    AnalyticsManager.event(SendEventEvent("Start Working Screen Load", LinkedHashMap<String, Any>()))
                    eventsLiveData.value = Event(FileManagerEvent.ShowIntro(root, samplesFolder))
                    sourceState = SourcesOrigin.INTRO
                }
            }

            is Failure -> {
                val error = childrenResult.error
                accountManager.signOut()
                analyticsManager.resetSession()
                eventsLiveData.postValue(Event(FileManagerEvent.RootLoadFailed()))
                AppAnalytics.reportLoadFailure(error.toMessage())
                Logger.tree.report(IllegalStateException(error.toMessage()))
            }
        }
    }

    // Raises both the saving and loading flags. hideLoading clears only the loading flag; loadRoot
    // resets the saving flag.
    fun showAddingSource() {
        savingLiveData.value = true
        loadingLiveData.value = true
    }

    // Returns the launched Job. init uses this instead of loadRoot when a pending trial is stored.
    fun startTrial(type: TrialAction, productData: String): Job {
        return viewModelScope.launch(coroutineDispatcher.main) {
            subscriptionManager.startTrial(type, productData)
        }
    }

    // Refreshes the committed item's recent row. With activity insights on, it also replaces
    // cloudInfo.lastItem when the last item was a folder and the committed item is a non-local
    // drawing, then refreshes cloud info. A failed refresh is only logged.
    override fun completed(
        committedVersion: CloudStorageVersion,
        remoteVersion: CloudStorageVersion,
        userCommitData: HashMap<String, String>,
        commitResult: CloudStorage.CommitResult
    ) {
        viewModelScope.launch {
            notifyUpdateRecentItem(remoteVersion.item)
        }
        if (activityInsightsEnabled) {
            val remoteItem = remoteVersion.item
            val lastItem = cloudInfo.lastItem
            if (lastItem != null && lastItem.isFolder &&
                remoteItem.isDrawing() &&
                !remoteItem.isLocal()
            ) {
                cloudInfo.lastItem = remoteVersion.item
                viewModelScope.launch(coroutineDispatcher.main) {
                    when (val infoResult = cloudInfo.refresh()) {
                        is Success -> Unit

                        is Failure -> {
                            Logger.tree.error("Cloud info error: ${infoResult.error.message}")
                        }
                    }
                }
            }
        }
    }

    // Only a switch to connected refreshes recents; losing the connection does nothing here.
    override fun onConnectivityChanged(isConnected: Boolean) {
        viewModelScope.launch(coroutineDispatcher.main) {
            if (isConnected) {
                getAndRefreshRecentFiles()
            }
        }
    }

    // Only the first matching branch runs. A temporary copy committed while offline updates its
    // recent entry only when the commit data's recent_item_id parses to the item's uid; for
    // example "42" matches uid 42, and a missing key matches nothing. A local item is updated
    // directly. A non-remote, non-local item is looked up among the recents first. A remote item
    // committed while online is ignored.
    override fun enqueued(committedVersion: CloudStorageVersion, userCommitData: HashMap<String, String>) {
        when {
            committedVersion.item.isTemporaryCopy() && !connectivityMonitor.isConnected -> {
                val recentUid = userCommitData["recent_item_id"] ?: ""
                val copyRecentUid = if (recentUid.isNotEmpty()) recentUid.toLong() else null

                val remoteUid = committedVersion.item.uid
                if (copyRecentUid != null && remoteUid == copyRecentUid) {
                    viewModelScope.launch {
                        recentFileManager.updateRecentItem(committedVersion.item, true)
                    }
                }
            }

            !committedVersion.item.isRemote() || committedVersion.item.isLocal() -> {
                if (committedVersion.item.isLocal()) {
                    viewModelScope.launch {
                        recentFileManager.updateRecentItem(committedVersion.item, true)
                    }
                } else {
                    viewModelScope.launch {
                        val recentItem = when (val found = recentFileManager.findRecentItem(committedVersion.item)) {
                            is Success -> found.value
                            is Failure -> null
                        }
                        if (recentItem != null) {
                            recentFileManager.updateRecentItem(recentItem, true)
                        }
                    }
                }
            }
        }
    }

    override fun error(
        committedVersion: CloudStorageVersion,
        userCommitData: HashMap<String, String>,
        error: ErrorCode,
        commitResult: CloudStorage.CommitResult
    ) {
    }

    // Progress, completion and failure callbacks each redraw the matching recent row through
    // notifyUpdateRecentItem.
    override fun onDownloadProgress(item: CloudStorageItem) {
        notifyUpdateRecentItem(item)
    }

    override fun onDownloadCompleted(file: CloudStorageItem) {
        notifyUpdateRecentItem(file)
    }

    override fun onDownloadCancelled(item: CloudStorageItem) {
    }

    override fun onTokenizationStarted() {
        tokenizationActiveLiveData.postValue(true)
    }

    override fun onDownloadFailed(item: CloudStorageItem, error: ErrorCode) {
        notifyUpdateRecentItem(item)
    }

    // The mappingName is not examined: any source connecting refreshes recents and opens whatever
    // is pending.
    override fun onConnected(mappingName: String) {
        viewModelScope.launch(coroutineDispatcher.main) {
            onSourceConnected()
        }
    }

    // refreshRecentFiles(false) returns at once if connectivityMonitor already reports offline.
    override fun onDisconnected(mappingName: String) {
        viewModelScope.launch(coroutineDispatcher.main) {
            refreshRecentFiles(false)
        }
    }

    override fun progress(committedVersion: CloudStorageVersion, percentage: Int) {
    }

    override fun started(
        committedVersion: CloudStorageVersion,
        userCommitData: HashMap<String, String>
    ) {
    }

    // The save runs on the io dispatcher, and its result is written through settingsStore.update.
    override fun onUserSettingsChanged(settings: UserSettings) {
        viewModelScope.launch(coroutineDispatcher.io) {
            userSettingsManager.settingsStore.update { userSettingsManager.save(settings) }
        }
    }

    // Undoes the registrations from init and loadRoot, and the tokenization setup. It then
    // detaches the billing provider from connectivity, ends the BillingClient connection if it is
    // ready, and drops its pending callbacks.
    override fun onCleared() {
        connectivityListener.listeners.remove(this)
        downloadManager.listeners.remove(this)
        recentFileManager.listeners.remove(this)
        syncManager.listeners.remove(this)
        connectivityMonitor.listeners.remove(this)
        if (tokenizationManager.isEnabled()) {
            tokenizationManager.stop()
            TokenizationManager.log("Invalidate activity lifecycle callbacks")
            (context as Application).unregisterActivityLifecycleCallbacks(tokenizationManager)
            tokenizationManager.listeners.remove(this)
        }
        val billingClientProvider: BillingClientProvider = subscriptionManager.billingClientProvider
        Logger.tree.debug("ON_DESTROY")
        billingClientProvider.connectivityMonitor.listeners.remove(billingClientProvider)
        val billingClient = billingClientProvider.billingClient
        if (billingClient.isReady()) {
            Logger.tree.debug("BillingClient can only be used once -- closing connection")
            billingClient.endConnection()
        }
        billingClientProvider.pendingCallback = null
        billingClientProvider.resultHolder.callback = null
    }

    // The four fields are copied into the bundle built by openExternalDrawing, under the matching
    // *_EXTRA keys.
    data class ExternalDrawingData(
        val uri: Uri,
        val trigger: OpenTrigger,
        val parent: CloudStorageItem?,
        val forceCopy: Boolean
    )

    // The assisted-inject factory: callers pass only the SavedStateHandle, and the injector
    // supplies every other constructor argument.
    @AssistedInject.Factory
    interface Factory {
        fun create(state: SavedStateHandle): FileManagerViewModel
    }

    companion object {
        /**
         * Simple class names compared with the first screen name in onScreensChanged to decide
         * topLevelScreenLiveData.
         */
        val TOP_LEVEL_SCREENS: List<String> =
            listOf(SourcesFragment::class.java.simpleName, RecentFilesFragment::class.java.simpleName)
    }
}
