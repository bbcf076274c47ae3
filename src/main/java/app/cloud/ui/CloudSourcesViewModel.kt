/*
 * Backs the cloud sources and file manager screens. It loads the connected storage mappings, turns
 * them into the sources list, opens recent files and share links, and connects or unlinks cloud
 * providers. Results reach the UI through LiveData; one-time actions go out as ValueFlagEvent
 * values on events, and string resource ids go out on errorEvent. The init block registers the
 * ViewModel as a listener with the sync, recent-file, download and network monitors. It then
 * starts two coroutines, a license pass on io and loadFileSystem on main, which run with no order
 * between them. onCleared undoes every registration, including the connectivity listener that
 * loadFileSystem adds only after a successful load.
 */
package app.cloud.ui

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.account.AccountStore
import app.analytics.AnalyticsReporter
import app.analytics.DateUtils2
import app.analytics.FabricStartup
import app.analytics.ListenerList
import app.analytics.NetworkMonitor
import app.analytics.SystemWrapper
import app.analytics.ValueFlagEvent
import app.analytics.VisibilityCallback
import app.analytics.values.DialogName
import app.errors.ErrorReason as FileSourceType
import app.analytics.values.OperationResult
import app.analytics.model.UserType
import data.value.NamedValue as AnalyticsProperty
import app.cloud2.SyncLifecycle
import app.cloud2.AccountRepository
import app.cloud2.AddSourceEvent
import app.cloud2.CloudInfoCollector
import app.cloud2.CloudItemListener
import app.cloud2.CloudSource
import app.cloud2.ConnectionState
import app.cloud2.BoolState
import app.cloud2.CoroutinesDispatcherProvider
import app.cloud2.CrossPlatformWelcomeAction
import app.cloud2.DialogAction
import app.cloud2.DriveLicenseEvent
import app.cloud2.ExtendedCloudItem
import app.cloud2.LegacySubscriptionAction
import app.cloud2.NoopAction
import app.cloud2.FileOpenSource
import app.cloud2.CloudFileManager as FileRepository
import app.cloud2.ForgeItemResolver
import app.cloud2.ForgePromoEntry
import app.cloud2.InvalidAccountEvent
import app.cloud2.OfflineFileManager
import app.cloud2.OfflineObserver
import app.cloud2.FlagEvent2
import app.cloud2.RecentFileErrorEvent
import app.cloud2.RecentItemManager
import app.cloud2.SourceListEntry
import app.cloud2.SourceListMarker
import app.cloud2.ShowLoadingEvent
import app.cloud2.RootFolderAction
import app.cloud2.StudentWelcomeAction
import app.cloud2.SyncAnalyticsListener
import app.cloud2.ForegroundSyncScheduler as TokenizationManager
import app.result.Result
import app.di.TrialBannerManager
import app.featureflags.LaunchDarklyFlags
import app.filebrowser.FolderFragment
import app.infobar.InfoBarMessageManager
import app.livedata.LiveDataCombiner
import app.logging.LogHelper
import app.main.CloudSourceKind
import app.main.Dependencies
import app.main.UserSettingsListener as FlagState
import app.main.SettingsManager
import app.preferences2.PreferenceStorage
import app.pricing.BannerType
import app.pricing.SubscriptionViewModel
import app.settings.flags.FeatureFlag
import app.settings.flags.FeatureFlagManager
import app.survey.SurveyBannerViewModel
import app.dorlara.ToolsDataStore
import app.ui3.CloudItemUtils
import app.ui3.isBim360Path
import app.ui3.FileUtils
import errors.describe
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
import com.evrinex.autocad.services.dm.model.EntryType
import com.evrinex.autocad.services.settings.model.UserSettings
import com.evrinex.autocadws.R
import com.evrinex.autocadws.legacy.analytics.AnalyticsEnums
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import app.actions.openCloudItem
import java.io.File
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements several listener interfaces, so the managers it registers with in init call back into
 * it directly. Methods that set LiveData with value (not postValue) must be called on the main
 * thread; the callbacks that can arrive on other threads either post or launch onto a dispatcher.
 */
class CloudSourcesViewModel(
    val surveyBannerManager: SurveyBannerViewModel,
    val context: Context,
    private val savedState: androidx.lifecycle.SavedStateHandle,
    val oxygenEndpoint: String,
    val userProfileEndpoint: String,
    val accountManager: AccountStore,
    @JvmField val trialBannerManager: TrialBannerManager,
    val googleDriveProvider: GDriveProvider,
    val oneDriveProvider: OneDriveProvider,
    val dropboxProvider: DropboxProvider,
    val boxProvider: BoxProvider,
    val prefs: PreferenceStorage,
    val fileRepository: FileRepository,
    val cloudStorage: CloudStorage,
    val cacheFolder: File,
    @JvmField val analyticsManager: AnalyticsReporter,
    private val syncManager: SyncAnalyticsListener,
    val acadAuth: AcadAuth,
    private val postLoginScreenNavigator: Dependencies,
    private val accountRepository: AccountRepository,
    @JvmField val connectivityMonitor: NetworkMonitor,
    private val toolsDataStore: ToolsDataStore,
    val connectivityListener: ListenerList,
    private val systemWrapper: SystemWrapper,
    nativeInitializer: FabricStartup,
    val shareLinkOpener: ForgeItemResolver,
    val userSettingsManager: SettingsManager,
    val ldRemoteConfiguration: LaunchDarklyFlags,
    val recentFileManager: RecentItemManager,
    val downloadManager: OfflineFileManager,
    val featureFlag: FeatureFlagManager,
    @JvmField val coroutineDispatcher: CoroutinesDispatcherProvider,
    private val tokenizationManager: TokenizationManager,
    val cloudInfo: CloudInfoCollector,
    val infoBarManager: InfoBarMessageManager,
    val subscriptionManager: SubscriptionViewModel
) : androidx.lifecycle.i1_2(), androidx.lifecycle.LifecycleObserver, CloudStorage.ConnectivityListener, FlagState, OfflineObserver,
    CloudItemListener, SyncLifecycle, CloudStorage.CommitListener, VisibilityCallback {
    // Java callers read these fields through getters as well.
    fun getAnalyticsManager(): AnalyticsReporter = analyticsManager
    fun getConnectivityMonitor(): NetworkMonitor = connectivityMonitor
    fun getCoroutineDispatcher(): CoroutinesDispatcherProvider = coroutineDispatcher


    // Stays null until showSources picks SOURCES or INTRO. showSources replaces it only while it
    // is null or INTRO, and onAddSourceClicked sends an extra analytics event while it is INTRO.
    var sourceType: CloudSourceKind? = null

    /** The screen a file open or a connect starts from: [sourceType], the sources screen until one is set. */
    var sourcesOrigin: CloudSourceKind
        get() = sourceType ?: CloudSourceKind.SOURCES
        set(value) { sourceType = value }
    // Set by showSources to the source whose mapping is "ACAD360", or to null when no such source
    // exists.
    var selectedItem: CloudStorageItem? = null
    // A recent file waiting for its source to be connected. onAccountReady opens it.
    // openPendingRecentItem clears it, and so does reportConnectFailure after reporting the file
    // as failed.
    var pendingConnectItem: CloudStorageItem? = null
    // A share link held until an account is ready; onAccountReady clears it before opening it, so
    // the link opens only once.
    var pendingShareUri: Uri? = null
    var pendingRequest: PendingRequest? = null
    // Holds mixed element types: SourceListMarker values, one SourceListEntry per source and
    // possibly ForgePromoEntry, in the order showSources builds.
    val sourcesList: MutableLiveData<List<Any>> = MutableLiveData<List<Any>>()
    // loadFileSystem replaces the current value only when there is none or its flag is true, so an
    // event whose flag is false survives the post-login dialog choice.
    @JvmField val events = androidx.lifecycle.k0_2<ValueFlagEvent<*>>()
    fun getEvents(): androidx.lifecycle.k0_2<ValueFlagEvent<*>> = events
    // Carries string resource ids, such as R.string.AD_GeneralError or
    // R.string.error_offline_operation, for the screen to show.
    val errorEvent: MutableLiveData<ValueFlagEvent<Int>> = MutableLiveData<ValueFlagEvent<Int>>()
    // startLoading sets both this and isInitializing to true, and stopLoading sets both to false.
    val isLoading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val isInitializing: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val recentItems: MutableLiveData<List<ExtendedCloudItem>> = MutableLiveData<List<ExtendedCloudItem>>()
    val pendingItems: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val hasPendingItems: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /** The actions the item sheet offers for the recent file last pressed. */
    val itemActions = androidx.lifecycle.k0_2<app.cloud2.FileManagerItemActions>()
    // Maps each emission of the account LiveData; a null account means signed out.
    val isSignedIn: LiveData<Boolean> = accountManager.accountLiveData.map { it != null }
    // The emitted account is ignored: isTrial() is asked of accountManager again on each change.
    val isTrialAccount: LiveData<Boolean> = accountManager.accountLiveData.map { accountManager.isTrial() }
    val isEduAccount: LiveData<Boolean> = accountManager.accountLiveData.map { accountManager.isEduAccount() }
    // Set to true by refreshSources for the duration of a reload; the file manager reads it
    // through toolbarSubtitle.
    val isRefreshing: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val showNoAccount: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val loadingError: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val trialBanner: LiveData<Boolean> = trialBannerManager.bannerVisible
    val trialEnabled: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val tokenizationState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val isOnboarding: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val showRecentFiles: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    // True only when no licence work is pending or running, onboarding is exactly true and no
    // post-login dialog shows. For example, pending false, running false, onboarding true and
    // dialog null gives true. Setting tokenizationState to true (start) gives false, and so does
    // setting showRecentFiles to true.
    val sourcesVisibility: LiveData<Boolean> = LiveDataCombiner.combineThree(
        LiveDataCombiner.combineTwo(tokenizationState, tokenizationManager.runningState) { pending, active ->
            pending == true || active == true
        },
        isOnboarding,
        showRecentFiles
    ) { busy, onboarding, dialogShown -> busy != true && onboarding == true && dialogShown != true }
    // Written only by updateBannerVisibility, which leaves it untouched when the tokenization
    // timer does not run.
    val isBannerShown: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    // What the file manager screen (FileManagerFragment) observes, each typed as its handler reads it.
    /** Whether the root loader shows: while the sources initialize. */
    val toolbarTitle: LiveData<Boolean> get() = isInitializing
    /** Whether the root loader dims the screen: while the sources refresh. */
    val toolbarSubtitle: LiveData<Boolean> get() = isRefreshing
    /** The signed-in account the drawer header shows (name, email, initials). */
    @Suppress("UNCHECKED_CAST")
    val cloudSources: LiveData<com.evrinex.autocad.services.auth.model.Account?> get() =
        accountManager.accountLiveData as LiveData<com.evrinex.autocad.services.auth.model.Account?>
    /** The URL of the signed-in user's avatar image for the drawer header. */
    val selectedSource: MutableLiveData<String?> = MutableLiveData<String?>()
    /** True once the license check fails: the file manager shows the license error. */
    val storagePermissionState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /** Whether the file manager follows its child screens' lifecycle (screen tracking). */
    val allFilesAccessState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /** Opens or closes the file info drawer. */
    val openAddOnFeedback: MutableLiveData<ValueFlagEvent<app.cloud2.DrawerOperation>> = MutableLiveData<ValueFlagEvent<app.cloud2.DrawerOperation>>()
    /** Whether the file manager's view exists; cleared when it is destroyed. */
    var viewShown: Boolean = false

    // Called by the file manager when its view is created or destroyed.
    fun setViewVisible(visible: Boolean) {
        viewShown = visible
    }

    // The file actions sheet's jobs (FileActionClickListener).
    /** Shows [item] where it lives: its folder opens in the file manager. */
    suspend fun showInSource(item: CloudStorageItem, fromRecents: Boolean) {
        // The parent is fetched from the data source. A success with a null parent posts nothing.
        // The method uses postValue, so it can run off the main thread.
        when (val result = fileRepository.dataSource.fetchParentItem(item)) {
            is app.result.Result.Success -> result.value?.let { folder ->
                events.postValue(ValueFlagEvent(app.cloud2.ItemDataState(folder)))
            }
            is app.result.Result.Failure -> errorEvent.postValue(ValueFlagEvent(com.evrinex.autocadws.R.string.AD_GeneralError))
        }
    }

    /**
     * Rename from the recent files: the folder holding [item] opens (its item actions rename it),
     * and the loading started for it ends.
     */
    suspend fun loadForRename(item: CloudStorageItem) {
        // The folder event is posted first; only then are both loading flags cleared, with
        // postValue so this can run on any dispatcher.
        showInSource(item, true)
        isInitializing.postValue(false)
        isLoading.postValue(false)
    }

    /** Deletes the recent file (the recent copy of the drawing stored under [remoteId]) in the cloud, then reloads the recent files. */
    suspend fun deleteRemoteItem(remoteId: String) {
        // Returns silently when the remote id is not among the loaded recent items, or when the
        // recent manager cannot match the entry.
        val entry = recentItems.value?.firstOrNull { it.item.remoteId == remoteId } ?: return
        val recentFile = (recentFileManager.findMatchingItem(entry.item) as? app.result.Result.Success)?.value ?: return
        // Any result other than Failure counts as removed; the forced reload refreshes the list
        // even while offline.
        when (recentFileManager.removeItem(recentFile)) {
            is app.result.Result.Failure -> errorEvent.postValue(ValueFlagEvent(com.evrinex.autocadws.R.string.AD_GeneralError))
            else -> reloadRecents(true)
        }
    }
    // Read once, on first access, for the ViewModel's lifetime; a flag change after that is not
    // seen.
    val isRecentSyncEnabled: Boolean by lazy { featureFlag.isEnabled(FeatureFlag.RECENT_SYNC) }
    // completed reads this flag to decide whether the cloud info panel follows a committed file.
    val isCloudInfoEnabled: Boolean by lazy { featureFlag.isEnabled(FeatureFlag.CLOUD_INFO) }
    val isShareLinksEnabled: Boolean by lazy { featureFlag.isEnabled(FeatureFlag.SHARE_LINKS) }

    // Ordering matters here: the loading flags and the load start time are set before the load
    // coroutines start, and the listeners are added so that onCleared can remove them.
    init {
        isInitializing.value = false
        // loadFileSystem sets the same pair again when it starts, and clears both when it ends.
        isLoading.value = true
        nativeInitializer.initFabricFromPrefs()
        // Each listener added here is removed in onCleared; a leftover registration would keep
        // calling a cleared ViewModel.
        syncManager.pending.add(this)
        recentFileManager.listeners.add(this)
        downloadManager.listeners.add(this)
        connectivityMonitor.addListener(this)
        // loadFileSystem reads this timestamp to report the "Duration" of the first file system
        // load, in seconds.
        analyticsManager.fileSystemLoadStart = System.currentTimeMillis()
        analyticsManager.sendEventWithMap("File system load", LinkedHashMap(), true)
        // Runs the per-source license check on io while loadFileSystem runs on main; the two have
        // no fixed order.
        viewModelScope.launch(coroutineDispatcher.io) { loadSourcesInBackground() }
        viewModelScope.launch(coroutineDispatcher.main) { loadFileSystem() }
        // The lifecycle callbacks, the listener and the banner are set up only when the timer
        // runs, and onCleared checks the same condition before undoing them.
        if (tokenizationManager.shouldRunTimer()) {
            TokenizationManager.log("Initiate activity lifecycle callbacks")
            (context as Application).registerActivityLifecycleCallbacks(tokenizationManager)
            tokenizationManager.refresh()
            tokenizationManager.listeners.add(this)
            updateBannerVisibility(true)
        }
        // listFiles returns null when the folder does not exist or cannot be read, and then
        // nothing is deleted.
        val files = fileRepository.cacheFolder.listFiles()
        if (files != null) {
            for (file in files) {
                // The extension is lowercased before the check, so "Plan.DWG" is tested as "dwg".
                val extension = file.extension.lowercase(Locale.getDefault())
                if (FileUtils.isTemporaryExtension(extension)) {
                    file.delete()
                }
            }
        }
    }

    // Posts DriveLicenseEvent with setValue, so it must run on the main thread; syncSource
    // switches there before calling it.
    fun checkDriveLicense(item: CloudStorageItem) {
        val preferences = prefs
        // The mapping value is read as a String. String?.toBoolean() is true only for "true" in
        // any case, so a missing value or a null one counts as an invalid license.
        if (!(accountManager.getMappingData(item.mappingName)["drive_license_valid"] as String?).toBoolean()) {
            // The preference is cleared before the event is sent, so the license error shows once
            // until something sets the preference again.
            if (preferences.showAdskDriveError) {
                preferences.showAdskDriveError = false
                events.value = ValueFlagEvent(DriveLicenseEvent(1))
            }
        }
    }

    // Runs the license pass for every connected source on the io dispatcher.
    private suspend fun loadSourcesInBackground() {
        withContext(coroutineDispatcher.io) { syncConnectedSources() }
    }

    // On failure the described error goes to av.c_2.a.c inside an IllegalStateException, and the
    // current sources list stays as it was.
    private suspend fun loadSources() {
        when (val result = fileRepository.getSources()) {
            is Result.Success -> showSources(result.value)
            is Result.Failure -> av.c_2.a.c(IllegalStateException(result.error.describe()))
        }
    }

    // Each source except the "ACAD360" mapping gets a license check, one at a time, in the order
    // returned.
    private suspend fun syncConnectedSources() {
        when (val result = fileRepository.getSources(true)) {
            is Result.Success -> {
                for (item in result.value) {
                    if (item.mappingName != "ACAD360") {
                        syncSource(item)
                    }
                }
            }
            is Result.Failure -> av.c_2.a.c(IllegalStateException(result.error.describe()))
        }
    }

    // Called on main after a source connects. The sources reload first, then a waiting recent file
    // opens, then a waiting share link opens.
    private suspend fun onAccountReady() {
        refreshSources()
        val item = pendingConnectItem
        if (item != null) {
            // openPendingRecentItem clears pendingConnectItem itself, whatever the outcome.
            openPendingRecentItem(item)
        }
        val uri = pendingShareUri
        if (uri != null) {
            pendingShareUri = null
            openShareLink(uri)
        }
    }

    // A synced file may be among the recent items; its row is refreshed by position.
    override fun onItemSynced(file: CloudStorageItem) {
        refreshRecentItem(file)
    }

    override fun onItemCreated(file: CloudStorageItem) {
    }

    // Licence timer start: tokenizationState true makes sourcesVisibility false, and the license
    // error is cleared.
    override fun start() {
        tokenizationState.postValue(true)
        storagePermissionState.postValue(false)
    }

    // Undoes every registration from init, plus the connectivity listener that loadFileSystem
    // adds. The tokenization cleanup checks shouldRunTimer again, matching the condition used when
    // the callbacks were registered.
    override fun onCleared() {
        connectivityListener.items.remove(this)
        downloadManager.listeners.remove(this)
        recentFileManager.listeners.remove(this)
        syncManager.pending.remove(this)
        connectivityMonitor.removeListener(this)
        val tokenization = tokenizationManager
        if (tokenization.shouldRunTimer()) {
            tokenization.cancelTimer()
            TokenizationManager.log("Invalidate activity lifecycle callbacks")
            (context as Application).unregisterActivityLifecycleCallbacks(tokenization)
            tokenization.listeners.remove(this)
        }
        // Also tears down the subscription billing setup. The connection is ended only when the
        // client is ready, and the back references to the view state and the ViewModel are nulled.
        val purchaseManager = subscriptionManager.billingClientProvider
        val log = av.c_2.a
        log.a("ON_DESTROY")
        purchaseManager.connectivityMonitor.removeListener(purchaseManager)
        val billingClient = purchaseManager.billingClient
        if (billingClient.isReady()) {
            log.a("BillingClient can only be used once -- closing connection")
            billingClient.endConnection()
        }
        purchaseManager.viewState = null
        purchaseManager.billingListener.viewModel = null
    }

    // Autodesk Drive and Forge connect with the signed-in account through a job on io. The other
    // providers log in through their authenticator from the activity, with a callback that holds
    // this ViewModel only weakly. Once the branch is done, the chosen service and origin are
    // reported.
    fun connectSource(activity: androidx.appcompat.app.AppCompatActivity?, source: CloudSource, origin: CloudSourceKind) {
        val analytics = analyticsManager
        startLoading()
        if (source == CloudSource.ADSK_DRIVE) {
            val account = accountManager.getAccount()
            if (account != null) {
                viewModelScope.launch(coroutineDispatcher.io) { DriveMappingJob(account, source, this@CloudSourcesViewModel).run() }
            } else {
                // Without an account the connect stops here: an invalid account event, a failure
                // report (which also fails any pending recent file), and the loading flags
                // cleared.
                events.value = ValueFlagEvent(InvalidAccountEvent())
                reportConnectFailure(source.displayName(), "Invalid Account")
                stopLoading()
            }
        } else if (source == CloudSource.FORGE) {
            val account = accountManager.getAccount()
            if (account != null) {
                viewModelScope.launch(coroutineDispatcher.io) { ForgeHubLoader(account, source, this@CloudSourcesViewModel).run() }
            } else {
                events.value = ValueFlagEvent(InvalidAccountEvent())
                reportConnectFailure(source.displayName(), "Invalid Account")
                stopLoading()
            }
        } else {
            // Without an activity nothing is logged in and no analytics are sent; the method
            // returns after logging.
            if (activity == null) {
                LogHelper.logError("Activity is null", av.c_2.a)
                return
            }
            // Only OneDrive, Box, Dropbox and Google Drive have authenticators here; any other
            // source is logged and then throws.
            val authenticator: Authenticator = when (source) {
                CloudSource.ONEDRIVE -> oneDriveProvider.authenticator
                CloudSource.BOX -> boxProvider.connector
                CloudSource.DROPBBOX -> dropboxProvider.getAuthenticator()
                CloudSource.GDRIVE -> googleDriveProvider.getAuthenticator()
                else -> {
                    av.c_2.a.c(Exception("Unsupported source type: " + source.displayName()))
                    throw IllegalStateException("Unsupported source type")
                }
            }
            // When a Google account is already signed in on the device, the user is asked whether
            // to switch accounts instead of logging in again.
            if (source == CloudSource.GDRIVE) {
                val signInStorage = googleDriveProvider.getAuthenticator().context
                // Reads the last signed-in account while holding the authenticator's context as a
                // lock.
                val googleAccount = synchronized(signInStorage) {
                    GoogleSignIn.getLastSignedInAccount(signInStorage)
                }
                val accountName = googleAccount?.email
                if (accountName != null && accountName.length != 0) {
                    // The switch dialog takes the connected Drive's mapping (its email, what is unlinked).
                    val mapping = savedState.get<List<CloudStorageItem>>("SOURCES")
                        ?.firstOrNull { accountManager.getUserEmail(it.mappingName) == accountName }?.mappingName
                    events.value = ValueFlagEvent(app.cloud2.SwitchGoogleAccountAction(mapping ?: accountName))
                } else {
                    authenticator.login(activity, WeakLoginCallback(WeakReference(this), authenticator, source))
                }
            } else {
                authenticator.login(activity, WeakLoginCallback(WeakReference(this), authenticator, source))
            }
            // Recorded after the login flow has started, for both the direct login and the switch
            // dialog.
            analytics.reportViewLoad(R.string.event_key_view_cloud_authentication, AnalyticsEnums.viewType.dialog, null)
        }
        val sourceName = source.displayName()
        // The origin's ordinal picks the analytics label, for example ordinal 2 gives "Folder"; an
        // ordinal of 4 or more throws NoWhenBranchMatchedException.
        val originName = when (origin.ordinal) {
            0 -> "Empty State"
            1 -> "Sources Page"
            2 -> "Folder"
            3 -> "Editor"
            else -> throw NoWhenBranchMatchedException()
        }
        val properties = linkedMapOf("Cloud Service" to sourceName, "Sources Screen" to originName)
        analytics.reportUserAction(
            AnalyticsEnums.component.cloud, R.string.event_key_user_action_choose_service,
            AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, properties
        )
    }

    // Offline, only the offline error shows. Online, the add-source event is sent and the click is
    // reported with the origin label.
    fun onAddSourceClicked(origin: CloudSourceKind) {
        if (connectivityMonitor.connected) {
            events.value = ValueFlagEvent(AddSourceEvent(origin))
            val analytics = analyticsManager
            val originName = when (origin.ordinal) {
                0 -> "Empty State"
                1 -> "Sources Page"
                2 -> "Folder"
                3 -> "Editor"
                else -> throw NoWhenBranchMatchedException()
            }
            analytics.reportSystemEvent(
                R.string.event_system_event_cloud_add_source_button_click,
                linkedMapOf("Origin" to originName)
            )
            // A click from the start-working intro is counted once more under its own event name.
            if (sourceType == CloudSourceKind.INTRO) {
                analytics.sendEventWithMap("Start Working: View Cloud Service Button Click", LinkedHashMap(), false)
            }
            return
        }
        showOfflineError()
    }

    // Must run on the main thread, because it sets the value directly.
    fun updateBannerVisibility(visible: Boolean) {
        if (tokenizationManager.shouldRunTimer()) {
            isBannerShown.value = visible
        }
    }

    // isRefreshing is reset once the sources have loaded, or once the offline reload is started.
    fun refreshSources() {
        // Set before the connectivity check, so both paths show the refresh state while they
        // start.
        isRefreshing.value = true
        if (connectivityMonitor.connected) {
            viewModelScope.launch(coroutineDispatcher.main) {
                loadSources()
                isRefreshing.value = false
            }
            return
        }
        // Offline, the recent files are force-reloaded instead. The flag clears as soon as that
        // reload is launched, not when it finishes.
        reloadRecents(true)
        isRefreshing.value = false
    }

    // On API 30 and above only all-files access counts. Below that, WRITE_EXTERNAL_STORAGE is
    // checked for this package, and a result of 0 is PackageManager.PERMISSION_GRANTED.
    fun hasStoragePermission(): Boolean {
        if (Build.VERSION.SDK_INT >= 30) {
            return Environment.isExternalStorageManager()
        }
        val appContext = context
        return appContext.packageManager.checkPermission(
            "android.permission.WRITE_EXTERNAL_STORAGE",
            appContext.packageName
        ) == 0
    }

    // Ends both loading indicators that startLoading or loadFileSystem switched on.
    fun stopLoading() {
        isInitializing.value = false
        isLoading.value = false
    }

    // Returns the launched Job so the caller can wait for the open or cancel it.
    fun openFile(
        intent: Intent?,
        request: FileOpenSource,
        origin: CloudSourceKind,
        item: CloudStorageItem?,
        openInEditor: Boolean
    ): Job {
        // On the main thread: the opener posts its events there and moves its own file work to io.
        return viewModelScope.launch(coroutineDispatcher.main) {
            // The opener is built with all request data and invoked at once; its own code does the
            // open.
            ExternalFileOpener(intent, this@CloudSourcesViewModel, request, item, openInEditor, origin)()
        }
    }

    /**
     * The remove-offline dialog's action: the item's local files are deleted (discarding a version
     * drops only unsynced changes), so the file is opened from its source again next time, and the
     * sources reload.
     */
    suspend fun openFile(item: CloudStorageItem) {
        // Local files are deleted on io, and the method resumes in the caller's context before
        // refreshSources.
        withContext(coroutineDispatcher.io) {
            cloudStorage.deleteLocalFiles(item, false)
        }
        // refreshSources sets LiveData with setValue, so the caller of this suspend function must
        // be on the main thread.
        refreshSources()
    }

    /**
     * Connects Google Drive under the Google account [email] the user confirmed: the Drive
     * authenticator logs in with it from [activity], and its callback loads the Drive root.
     */
    fun loadDriveRoot(email: String, activity: androidx.appcompat.app.AppCompatActivity) {
        // The loading flags go on before login; the login callback carries the Google Drive source
        // so the result is handled as a Drive connect.
        startLoading()
        val authenticator = googleDriveProvider.getAuthenticator()
        authenticator.login(activity, WeakLoginCallback(WeakReference(this), authenticator, CloudSource.GDRIVE))
    }

    // The main startup path. The root item must resolve and the sources must load; any failure
    // shows the empty state and stops loading. Each source is then refreshed, the list is shown,
    // the first load is timed, and at most one post-login dialog is chosen.
    suspend fun loadFileSystem() {
        isInitializing.value = false
        isLoading.value = true
        when (val rootResult = fileRepository.resolveRootItem()) {
            is Result.Success -> Unit
            is Result.Failure -> {
                showEmptyState(rootResult.error.describe())
                stopLoading()
                return
            }
        }
        val sources = when (val sourcesResult = fileRepository.getSources()) {
            is Result.Success -> sourcesResult.value
            is Result.Failure -> {
                showEmptyState(sourcesResult.error.describe())
                stopLoading()
                return
            }
        }
        // Each source gets its own commit data; the start time is taken per item, so later items
        // carry later times.
        for (item in sources) {
            val commitData = linkedMapOf(
                "COMMIT_SOURCE" to "App Launch",
                "COMMIT_START_TIME" to System.currentTimeMillis().toString()
            )
            fileRepository.refreshItem(item, commitData)
        }
        showSources(sources)
        // Registered only after a successful load; onCleared removes it.
        connectivityListener.items.add(this)
        val analytics = analyticsManager
        val itemCount = sources.size
        // Sent once per analytics instance: the flag is cleared first, and both durations are
        // whole seconds.
        if (analytics.isFirstFileSystemLoad) {
            analytics.isFirstFileSystemLoad = false
            val unit = TimeUnit.SECONDS
            val timeSinceLaunch = DateUtils2.elapsedSince(analytics.appLaunchTime, unit)
            val duration = DateUtils2.elapsedSince(analytics.fileSystemLoadStart, unit)
            val loadProperties = arrayOf(
                AnalyticsProperty("Duration", duration),
                AnalyticsProperty("Time Since Launch", timeSinceLaunch),
                AnalyticsProperty("Number of items", itemCount)
            )
            analytics.sendEventWithMap("File System Screen Load", loadProperties.associate { it.key to it.value }, false)
        }

        // Pick the dialog to show after login, if any
        val navigator = postLoginScreenNavigator
        val navAnalytics = navigator.analyticsManager
        val navAccounts = navigator.accountManager
        val navSettings = navigator.userSettingsManager
        val navPrefs = navigator.sharedPreferenceStorage
        var dialog: DialogAction?
        if (navAccounts.getAccount() != null) {
            if (navAccounts.isTrial()) {
                val planFlags = navSettings.getQuestionnaireFlags()
                val firstFlag = planFlags.first
                // For a trial, the plan dialog needs the feature flag and either the questionnaire
                // or the tip flag. Remote settings are synced before the dialog is chosen.
                if (navigator.featureFlag.isEnabled(FeatureFlag.POST_LOGIN_PLAN_DIALOG)) {
                    if (firstFlag.showQuestionnaire || planFlags.second.showTip) {
                        navSettings.syncRemoteSettings()
                        dialog = FlagEvent2(firstFlag.showQuestionnaire)
                    } else {
                        dialog = null
                    }
                } else {
                    dialog = null
                }
            } else if (!navAccounts.isEduAccount()) {
                // The price lock dialog needs a price lock that was offered and a preference
                // showing it was never shown; its load is reported before it is chosen.
                if (navAccounts.hasPriceLock() && navAccounts.priceLockOffered) {
                    if (!navPrefs.legacySubscriptionExtensionShown) {
                        val dialogProperties = arrayOf(
                            AnalyticsProperty("User", null),
                            AnalyticsProperty("State", null),
                            AnalyticsProperty("Name", DialogName.EXTENDED_PRICE_LOCK),
                            AnalyticsProperty("Category", null),
                            AnalyticsProperty("Action Taken", null)
                        )
                        navAnalytics.sendEventWithMap("Dialog Load", dialogProperties.associate { it.key to it.value }, false)
                        dialog = LegacySubscriptionAction.instance
                    } else {
                        dialog = null
                    }
                } else if (!navAccounts.isTrialExpired()) {
                    // A trial that has not expired gets no dialog, but the welcome dialog is
                    // recorded as dismissed, with the current time, the first time this branch
                    // runs.
                    if (!navPrefs.welcomeDialogDismissed) {
                        navPrefs.welcomeDialogDismissed = true
                        navPrefs.welcomeDialogDismissedTime = System.currentTimeMillis()
                    }
                    av.c_2.a.b("no account for getting post login dialog")
                    dialog = null
                } else if (navAccounts.isTrialExpired()) {
                    // The trial-ended dialog is chosen only when the last login was in trial mode
                    // and it was not dismissed before.
                    if (navPrefs.lastLoginIsTrialMode && !navPrefs.trialEndedDismissed) {
                        val dialogProperties = arrayOf(
                            AnalyticsProperty("User", UserType.TRIAL_ENDED_USER),
                            AnalyticsProperty("State", null),
                            AnalyticsProperty("Name", null),
                            AnalyticsProperty("Category", null),
                            AnalyticsProperty("Action Taken", null)
                        )
                        navAnalytics.sendEventWithMap("Dialog Load", dialogProperties.associate { it.key to it.value }, false)
                        dialog = NoopAction.instance
                    } else {
                        dialog = null
                    }
                } else {
                    dialog = null
                }
            } else {
                val settings = navAccounts.getUserSettings()
                // Missing user settings count as the education welcome not yet shown; the local
                // dismissed flag must also be false.
                if ((if (settings != null) !settings.eduWelcomeDialogShown else true) && !navPrefs.welcomeDialogDismissed) {
                    val dialogProperties = arrayOf(
                        AnalyticsProperty("User", UserType.STUDENT),
                        AnalyticsProperty("State", null),
                        AnalyticsProperty("Name", null),
                        AnalyticsProperty("Category", null),
                        AnalyticsProperty("Action Taken", null)
                    )
                    navAnalytics.sendEventWithMap("Dialog Load", dialogProperties.associate { it.key to it.value }, false)
                    dialog = StudentWelcomeAction.instance
                } else {
                    dialog = null
                }
            }
        } else {
            av.c_2.a.b("no account for getting post login dialog")
            dialog = null
        }
        if (dialog == null) {
            // Example: consent required, consent dialog never shown and consent not granted gives
            // BoolState(true). Required, already shown and granted, but with the stored consent
            // not valid, gives BoolState(true). Not required and never shown gives
            // BoolState(false). Every other case gives null.
            val consentDialog: BoolState? = if (navAnalytics.consentRequired) {
                if (!navPrefs.consentDialogShown) {
                    if (navAnalytics.consentGranted != true) BoolState(true) else null
                } else if (navAnalytics.consentGranted != true || !navPrefs.isConsentValid()) {
                    BoolState(true)
                } else {
                    null
                }
            } else if (!navPrefs.consentDialogShown) {
                BoolState(false)
            } else {
                null
            }
            if (consentDialog == null) {
                val settings = navAccounts.getUserSettings()
                // As with the education welcome, missing user settings count as the cross-platform
                // dialog not yet shown; both the remote and the local flag must allow it.
                if ((if (settings != null) !settings.crossPlatformDialogShown else true) && !navPrefs.isCrossPlatformDialogShown) {
                    navSettings.syncRemoteSettings()
                    val dialogProperties = arrayOf(
                        AnalyticsProperty("User", null),
                        AnalyticsProperty("State", null),
                        AnalyticsProperty("Name", DialogName.CROSS_PLATFORM),
                        AnalyticsProperty("Category", null),
                        AnalyticsProperty("Action Taken", null)
                    )
                    navAnalytics.sendEventWithMap("Dialog Load", dialogProperties.associate { it.key to it.value }, false)
                    dialog = CrossPlatformWelcomeAction.instance
                } else {
                    dialog = null
                }
            } else {
                dialog = consentDialog
            }
        }
        val shown: Boolean
        if (dialog != null) {
            // The chosen dialog replaces the current event only when there is none or its flag is
            // true.
            if (events.value == null || events.value?.flag == true) {
                events.value = ValueFlagEvent(dialog)
            }
            // Saved only when some dialog was chosen; the trial-ended branch reads it on a later
            // launch.
            navPrefs.lastLoginIsTrialMode = navAccounts.isTrial()
            shown = true
        } else {
            shown = false
        }
        // True hides the sources screen through sourcesVisibility while a dialog is up;
        // onScreensChanged can reset it.
        showRecentFiles.value = shown
        stopLoading()
    }

    // The license check sets LiveData with setValue, so it is moved to the main dispatcher.
    suspend fun syncSource(item: CloudStorageItem) {
        withContext(coroutineDispatcher.main) { checkDriveLicense(item) }
    }

    // Must run on the main thread, because it sets the value directly.
    fun showOfflineError() {
        errorEvent.value = ValueFlagEvent(R.string.error_offline_operation)
    }

    // Finds the recent entry with the same uid. With no list or no match nothing happens;
    // otherwise that position is refreshed on io.
    fun refreshRecentItem(item: CloudStorageItem) {
        val index = recentItems.value?.indexOfFirst { it.item.uid == item.uid }
        if (index != null && index >= 0) {
            viewModelScope.launch(coroutineDispatcher.io) { recentFileManager.refresh(index) }
        }
    }

    override fun onItemFailed(file: CloudStorageItem, error: ErrorCode) {
        refreshRecentItem(file)
    }

    // The last screen name is the current screen; an empty list gives "", which matches no name,
    // so onboarding becomes false.
    fun onScreensChanged(screenNames: ArrayList<String>, resetRecentFiles: Boolean) {
        val currentScreen = if (!screenNames.isEmpty()) screenNames.last() else ""
        if (resetRecentFiles) {
            if (showRecentFiles.value == true) {
                showRecentFiles.value = false
            }
        }
        // Posted, so this can be called from any thread; onboarding is true only on a screen named
        // in SOURCE_SCREEN_NAMES.
        isOnboarding.postValue(SOURCE_SCREEN_NAMES.contains(currentScreen))
    }

    // Reports the failed connect. A recent file waiting on this connect is reported as failed too,
    // and then dropped.
    fun reportConnectFailure(source: String, error: String) {
        val properties = linkedMapOf("Cloud Source" to source, "Technical Error Description" to error)
        analyticsManager.reportOperationStatus(
            AnalyticsEnums.component.none, R.string.event_key_operation_connect_to_cloud,
            AnalyticsEnums.operationStatus.fail, properties
        )
        val item = pendingConnectItem
        if (item != null) {
            reportRecentFileFailure(item, FileSourceType.FAILED_TO_CONNECT_SOURCE_PROVIDER, false)
        }
        pendingConnectItem = null
    }

    // The analytics id is the hash of the item's uid turned into a string, not the uid itself. The
    // error event uses setValue, so this must run on the main thread.
    fun reportRecentFileFailure(item: CloudStorageItem, reason: FileSourceType, fromEditor: Boolean) {
        val recentManager = recentFileManager
        val position = recentManager.findPosition(item)
        val result = OperationResult.FAILURE
        val itemId = item.uid.hashCode().toString()
        val fileType = recentManager.getProviderTypeOf(item)
        analyticsManager.reportFileTapped(true, result, fromEditor, itemId, position, reason, fileType)
        events.value = ValueFlagEvent(RecentFileErrorEvent(item.name))
    }

    // The recent manager learns of every finished commit. When cloud info is enabled and its
    // current item is a folder, a supported file that is not missing replaces that folder, and the
    // info is refreshed on io.
    override fun completed(
        committedVersion: CloudStorageVersion,
        remoteVersion: CloudStorageVersion,
        userCommitData: HashMap<String, String>,
        commitResult: CloudStorage.CommitResult
    ) {
        // Launched without a dispatcher, so it runs on viewModelScope's default main dispatcher.
        viewModelScope.launch { recentFileManager.onCommitted(committedVersion, remoteVersion) }
        if (isCloudInfoEnabled) {
            val item = remoteVersion.item
            val info = cloudInfo
            val currentItem = info.item
            if (currentItem != null && currentItem.isFolder && CloudItemUtils.isSupportedFormat(item) && !CloudItemUtils.isMissing(item)) {
                info.item = remoteVersion.item
                viewModelScope.launch(coroutineDispatcher.io) { cloudInfo.refresh() }
            }
        }
    }

    // Settings pushed by the account are applied on main.
    override fun onUserSettingsChanged(settings: UserSettings) {
        viewModelScope.launch(coroutineDispatcher.main) { userSettingsManager.update(settings) }
    }

    // For an ACC path with at least seven segments, the project path joins segments 1, 3 and 5
    // with ";". Example: segments [a,P,b,Q,c,R,share2,F] give ("P;Q;R", "F"). If segment 6 is not
    // "share2" but the last segment is "editor", the file id is null. Anything else is invalid.
    fun openShareLink(uri: Uri) {
        val linkParts: Pair<String, String?>? = if (uri.isBim360Path()) {
            try {
                val pathSegments = uri.pathSegments
                if (pathSegments.size >= 7) {
                    val projectPath = pathSegments[1] + ";" + pathSegments[3] + ";" + pathSegments[5]
                    if (pathSegments[6] == "share2" && pathSegments.size > 7) {
                        Pair(projectPath, pathSegments[7])
                    } else if (pathSegments.last() == "editor") {
                        Pair(projectPath, null)
                    } else {
                        null
                    }
                } else {
                    null
                }
            } catch (e: Exception) {
                av.c_2.a.b("Invalid ACC share link path: " + uri.path)
                null
            }
        } else {
            null
        }
        // A valid link is handed to the resolver in a coroutine; an invalid one logs and shows the
        // general error, on the main thread.
        if (linkParts != null) {
            val projectPath = linkParts.first
            val fileId = linkParts.second
            viewModelScope.launch { shareLinkOpener.openLink(projectPath, fileId) }
        } else {
            LogHelper.logError("Invalid ACC share link", av.c_2.a)
            errorEvent.value = ValueFlagEvent(R.string.error_general)
        }
    }

    // Offline, a new file whose "recent_item_id" commit entry equals its uid is marked pending in
    // the recent files. A file that is not a cloud item, or that is missing, is removed from or
    // updated in the recent files. Every other commit changes nothing here.
    override fun enqueued(committedVersion: CloudStorageVersion, userCommitData: HashMap<String, String>) {
        if (CloudItemUtils.isNewItem(committedVersion.item) && !connectivityMonitor.connected) {
            var recentId = userCommitData["recent_item_id"]
            if (recentId == null) {
                recentId = ""
            }
            // A missing id becomes "" and then null, so that case never matches a uid.
            val recentUid: Long? = if (recentId.length > 0) recentId.toLong() else null
            val uid = committedVersion.item.uid
            if (recentUid != null && uid == recentUid) {
                viewModelScope.launch { recentFileManager.markPending(committedVersion) }
                return
            }
        } else if (!CloudItemUtils.isCloudItem(committedVersion.item) || CloudItemUtils.isMissing(committedVersion.item)) {
            if (CloudItemUtils.isMissing(committedVersion.item)) {
                viewModelScope.launch { recentFileManager.remove(committedVersion) }
                return
            }
            viewModelScope.launch { recentFileManager.update(committedVersion) }
            return
        }
    }

    override fun error(
        committedVersion: CloudStorageVersion,
        userCommitData: HashMap<String, String>,
        error: ErrorCode,
        commitResult: CloudStorage.CommitResult
    ) {
    }

    // pendingConnectItem is cleared first, so no outcome reopens the item. The item is wrapped as
    // a disconnected recent entry so the recent manager can resolve it.
    suspend fun openPendingRecentItem(item: CloudStorageItem) {
        pendingConnectItem = null
        val recentItem = ExtendedCloudItem(
            item,
            ConnectionState.DISCONNECTED,
            CloudItemUtils.isRecentFile(item),
            CloudItemUtils.getSourceDevice(item)
        )
        when (val result = recentFileManager.resolveRecentItem(recentItem)) {
            is Result.Success -> {
                val resolved = result.value
                // A resolved entry whose file is missing is reported as not found instead of being
                // opened.
                if (!CloudItemUtils.isMissing(resolved.item)) {
                    val recentFile = resolved.item
                    viewModelScope.launch(coroutineDispatcher.main) { openCloudItem(this@CloudSourcesViewModel, recentFile, false) }
                } else {
                    reportRecentFileFailure(item, FileSourceType.FILE_NOT_FOUND, false)
                }
            }
            is Result.Failure -> reportRecentFileFailure(item, FileSourceType.INVALID_RECENT_FILE, false)
        }
    }

    // Offline, the reload is skipped unless forced; the list is replaced on main with whatever the
    // manager returns.
    fun reloadRecents(force: Boolean) {
        if (!connectivityMonitor.connected && !force) {
            return
        }
        viewModelScope.launch(coroutineDispatcher.main) {
            recentItems.value = recentFileManager.loadRecentItems()
        }
    }

    // Needs the "ACAD360" source; without it the empty state shows. The sources are saved under
    // "SOURCES" for the Google account switch. The list is sorted by name: for sources B and A it
    // becomes HEADER, A, B, ADD_SOURCE, the Forge promo when no Forge source exists, then FOOTER.
    suspend fun showSources(sources: List<CloudStorageItem>) {
        val acadRoot = sources.firstOrNull { it.mappingName == "ACAD360" }
        selectedItem = acadRoot
        if (acadRoot == null) {
            showEmptyState("Acad root not found")
            return
        }
        savedState["SOURCES"] = sources
        val entries: List<Any> = if (sources.isEmpty()) {
            emptyList()
        } else {
            val sorted = sources.sortedWith(compareBy { it.name })
            val hasForge = sorted.any { CloudItemUtils.getProviderEnum(it) == CloudSource.FORGE }
            val list = ArrayList<Any>()
            list.add(SourceListMarker.HEADER)
            for (source in sorted) {
                list.add(SourceListEntry(source))
            }
            list.add(SourceListMarker.ADD_SOURCE)
            if (!hasForge) {
                list.add(ForgePromoEntry)
            }
            list.add(SourceListMarker.FOOTER)
            list
        }
        sourcesList.value = entries
        val analytics = analyticsManager
        // With more than one source the sources page shows. The page load is reported only while
        // sourceType is null or INTRO, and then the method returns.
        if (sources.size > 1) {
            val kind = sourceType
            if (kind == null || kind == CloudSourceKind.INTRO) {
                events.value = ValueFlagEvent(ShowLoadingEvent(false))
                sourceType = CloudSourceKind.SOURCES
                analytics.reportSystemEvent(
                    R.string.event_system_event_cloud_source_page_load_success,
                    linkedMapOf("Source count" to sources.size)
                )
            }
            analytics.setHasMultipleSources(true)
            return
        }
        analytics.setHasMultipleSources(false)
        // With only the root, its children decide the screen. Any child that is not the samples
        // folder means the sources page; a root holding only samples, or nothing, opens the
        // start-working intro.
        when (val childrenResult = fileRepository.dataSource.fetchFolderContents(acadRoot)) {
            is Result.Success -> {
                val children = childrenResult.value
                val nonSampleItem = children.firstOrNull {
                    it.getCustomProperty("type") != EntryType.SAMPLES_FOLDER.value
                }
                if (nonSampleItem != null) {
                    events.value = ValueFlagEvent(ShowLoadingEvent(false))
                    sourceType = CloudSourceKind.SOURCES
                    analytics.reportSystemEvent(
                        R.string.event_system_event_cloud_source_page_load_success,
                        linkedMapOf("Source count" to sources.size)
                    )
                } else {
                    val samplesFolder = children.firstOrNull {
                        it.getCustomProperty("type") == EntryType.SAMPLES_FOLDER.value
                    }
                    analytics.sendEventWithMap("Start Working Screen Load", LinkedHashMap(), false)
                    // Null when the root has no samples folder; the root folder event then carries
                    // null as well.
                    sample.value = samplesFolder
                    events.value = ValueFlagEvent(RootFolderAction(acadRoot, samplesFolder))
                    sourceType = CloudSourceKind.INTRO
                }
            }
            is Result.Failure -> showEmptyState(childrenResult.error.describe())
        }
    }

    // Logs the reason and reports it as a failed empty-state check, then sends
    // ShowLoadingEvent(true); it uses setValue, so it must be called on the main thread.
    fun showEmptyState(reason: String) {
        LogHelper.logError(reason, av.c_2.a)
        analyticsManager.reportOperationStatus(
            AnalyticsEnums.component.none, R.string.event_key_operation_empty_state_check,
            AnalyticsEnums.operationStatus.fail, linkedMapOf("Reason" to reason)
        )
        events.value = ValueFlagEvent(ShowLoadingEvent(true))
    }

    // Must run on the main thread, because both values are set directly.
    fun startLoading() {
        isInitializing.value = true
        isLoading.value = true
    }

    // The banner action runs on io, and the Job is returned to the caller.
    fun handleBannerAction(bannerType: BannerType, action: String): Job {
        return viewModelScope.launch(coroutineDispatcher.io) { subscriptionManager.onBannerAction(bannerType, action) }
    }

    override fun onItemDeleted(file: CloudStorageItem) {
        refreshRecentItem(file)
    }

    // The repository learns of the connection on io, then onAccountReady runs on main because it
    // sets LiveData values.
    override fun onConnected(mappingName: String) {
        viewModelScope.launch(coroutineDispatcher.io) {
            accountRepository.onSourceConnected(mappingName)
            withContext(coroutineDispatcher.main) { onAccountReady() }
        }
    }

    // Disconnecting a source signs its provider out, removes its mapping from the storage and
    // reloads the sources. A provider that cannot sign out is only logged.
    fun unlinkSource(item: CloudStorageItem) {
        viewModelScope.launch(coroutineDispatcher.main) {
            try {
                signOut(this@CloudSourcesViewModel, item)
            } catch (e: IllegalStateException) {
                LogHelper.logError(e.message ?: "Sign out failed", av.c_2.a)
            }
            fileRepository.dataSource.scopedRemoveMapping(item.mappingName)
            refreshSources()
        }
    }

    // Only the repository is told, on io; the sources list is not reloaded here.
    override fun onDisconnected(mappingName: String) {
        viewModelScope.launch(coroutineDispatcher.io) { accountRepository.onSourceDisconnected(mappingName) }
    }

    override fun progress(committedVersion: CloudStorageVersion, progress: Int) {
    }

    // The licence timer stops this listener when the licence check fails: the file manager then
    // shows the licence error (CanvasScreenHandler 4), as the editor does on its own stop.
    override fun stop() {
        // Releases the busy state of sourcesVisibility and sets the license error the file manager
        // shows.
        tokenizationState.postValue(false)
        storagePermissionState.postValue(true)
    }

    override fun started(committedVersion: CloudStorageVersion, userCommitData: HashMap<String, String>) {
    }

    override fun onChanged(connected: Boolean) {
        // The storage learns of each network change on io.
        viewModelScope.launch(coroutineDispatcher.io) { cloudStorage.setReachability(connected) }
    }

    override fun onItemUpdated(item: CloudStorageItem) {
        refreshRecentItem(item)
    }

    /** The search of the sources screens (query, document filter, open or not, tab). */
    val searchState = SearchState()

    /** Posted once the session is signed out: the sources screens close. */
    val exitEvent = MutableLiveData<ValueFlagEvent<Boolean>>()

    /** Whether the loaded recent files list is empty. */
    val isEmpty: LiveData<Boolean> = recentItems.map { it.isEmpty() }

    /** The samples folder the start-working screen offers, null when there is none. */
    val sample = MutableLiveData<CloudStorageItem?>()

    /** One-time events for the screen fragments themselves (toasts, intents). */
    val viewEventsLiveData = MutableLiveData<ValueFlagEvent<Any>>()

    /** One-time events of the sources list for the screen fragments. */
    val sourcesLiveData = MutableLiveData<ValueFlagEvent<Any>>()

    /** The description of the subscription offer, once the offer is loaded. */
    val offerDescription = androidx.lifecycle.k0_2<String>()

    /** Starts the start-working intro of the sources screen. */
    val introController = IntroController()

    /** The connected storages, as last loaded. */
    val cloudStorages = androidx.lifecycle.k0_2<List<CloudStorageItem>>()

    /** Sign-out: the cached feature flag values are dropped with the session. */
    fun clearPreferences() {
        (featureFlag as com.evrinex.autocadws.data.prefs.FeatureFlagStore).preferences.value.edit().clear().apply()
    }

    /** Sign-out: the session's foreground sync is stopped before its data is cleared. */
    fun waitForSessionTeardown() {
        // Only a running timer is cancelled; the lifecycle callbacks stay registered until
        // onCleared.
        if (tokenizationManager.shouldRunTimer()) {
            tokenizationManager.cancelTimer()
        }
    }

    fun onSignedOut() {
        // setValue, so this must be called on the main thread.
        exitEvent.value = ValueFlagEvent(true)
    }

    /** A drawing handed over by another app, kept while storage permission is asked for. */
    var pendingExternalData: ExternalDrawingData? = null

    /** A paid subscription (not a trial). */
    fun isPaidPlan(): Boolean = accountManager.isAuthorized() && !accountManager.isTrial()

    /** Images and PDFs can be brought into drawings by authorized (subscribed or trial) accounts. */
    val imageImportEnabled: Boolean
        get() = accountManager.isAuthorized()

    /** The upgrade asked for from an external file the plan cannot import. */
    fun showUpgrade() {
        // An empty offer id means no specific offer.
        openPaywall(BannerType.OPEN_EXTERNAL, "")
    }

    /** Opens a drawing another app handed over, in the editor. */
    fun openExternalDrawing(data: ExternalDrawingData) {
        // The editor reads these four keys; forceCopy is passed as given.
        val args = android.os.Bundle().apply {
            putParcelable("URI_EXTRA", data.uri)
            putParcelable("PARENT_EXTRA", data.parent)
            putParcelable("TRIGGER_EXTRA", data.trigger)
            putBoolean("FORCE_COPY_EXTRA", data.forceCopy)
        }
        events.value = ValueFlagEvent(app.cloud2.ArgsEvent(args))
    }

    /**
     * A file picked with the document picker that is not a drawing (an image or a PDF): it is
     * copied among the local files and shows with the recent files.
     */
    suspend fun importSafFile(uri: Uri, item: CloudStorageItem?, source: app.cloud2.FileSourceType) {
        // When no item is passed, the local files root is looked up. If that fails, the general
        // error is posted on main and nothing is copied.
        val localRoot = item ?: when (val root = recentFileManager.findLocalFileItem()) {
            is Result.Success -> root.value
            is Result.Failure -> {
                withContext(coroutineDispatcher.main) { errorEvent.value = ValueFlagEvent(R.string.error_general) }
                return
            }
        }
        // After a successful copy the recent files reload even offline; a failed copy shows the
        // general error on main.
        when (recentFileManager.cacheFileFromUri(uri, localRoot)) {
            is Result.Success -> reloadRecents(true)
            is Result.Failure -> withContext(coroutineDispatcher.main) { errorEvent.value = ValueFlagEvent(R.string.error_general) }
        }
    }

    /** Opens the pricing page for [source], with the trial offer [offerId]. */
    fun openPaywall(source: BannerType, offerId: String) {
        // Sets the event directly, so this must run on the main thread.
        events.value = ValueFlagEvent(app.cloud2.DocumentUriProvider(source, offerId))
    }

    /** The trial banner's "buy now": the pricing page for [source], with the offer [offerId] if any. */
    fun launchLogin(source: BannerType, offerId: String?) = openPaywall(source, offerId ?: "")

    /**
     * The user chose another Google account: the Drive mapping [mappingName] is removed and the
     * Google account kept for it signed out, so the next Drive connect asks for an account.
     */
    fun switchGoogleAccount(mappingName: String) {
        // The mapping is removed before the Google sign-out, then the sources reload on main.
        viewModelScope.launch(coroutineDispatcher.main) {
            fileRepository.dataSource.scopedRemoveMapping(mappingName)
            GoogleSignIn.getClient(context, com.google.android.gms.auth.api.signin.GoogleSignInOptions.DEFAULT_SIGN_IN).signOut()
            refreshSources()
        }
    }

    companion object {
        /**
         * The simple class names that onScreensChanged compares with the current screen to set
         * isOnboarding.
         */
        val SOURCE_SCREEN_NAMES: List<String> =
            listOf(SourcesFragment::class.java.simpleName, FolderFragment::class.java.simpleName)
    }

    /** The file manager's screen state that its handlers set. */
    @JvmField val uiState = UiState()

    // Holds the license error flag that the file manager's handlers set and observe.
    class UiState {
        /** True once the license check has failed. */
        @JvmField val licenseError = androidx.lifecycle.k0_2<Boolean>()
    }

    /** The all-files-access dialog's "go to settings": true asks for the settings page. */
    @JvmField val goToSettingsEvent = androidx.lifecycle.k0_2<ValueFlagEvent<Boolean>>()
}
