/*
 * Drives a cloud folder browsing screen: the constructor works out the hint, upload flag, create
 * permission, breadcrumb and optional account mapping from the folder and preview mode, and stores
 * each in its own live data field. It then registers this object with the connectivity monitor,
 * the sync and download listener lists and, when shouldRunTimer allows, the sync scheduler; J
 * removes those same registrations. Most item and commit callbacks pass the affected item to
 * refreshItem, which starts a DrawingOpenContinuation for it in the view model scope. Static
 * helpers turn loaded item lists and ErrorCode values into states on filesLiveData, errorLiveData
 * and messageLiveData.
 */
package app.filebrowser;

import app.account.AccountStore;
import app.analytics.AnalyticsReporter;
import app.analytics.ClearableListener;
import app.analytics.NetworkMonitor;
import app.analytics.NewDrawingAction;
import app.analytics.SystemWrapper;
import app.analytics.ValueFlagEvent;
import app.analytics.VisibilityCallback;
import app.cloud2.RefreshEvent;
import app.cloud2.CloudFileManager;
import app.cloud2.CloudItemListener;
import app.cloud2.CoroutinesDispatcherProvider;
import app.cloud2.EmptyEventE;
import app.cloud2.EmptyEventF;
import app.cloud2.EmptyState;
import app.cloud2.EmptyStateAction;
import app.cloud2.FileNameEvent;
import app.cloud2.ForegroundSyncScheduler;
import app.cloud2.LoadedState;
import app.cloud2.OfflineFileManager;
import app.cloud2.RecentItemManager;
import app.cloud2.SyncAnalyticsListener;
import app.cloud2.SyncLifecycle;
import app.cloud2.ValueEvent;
import app.cloud2.ViewConfig;
import app.coroutines.RefreshCoroutine;
import app.di.TrialBannerManager;
import app.drawing.open.DrawingOpenContinuation;
import app.infobar.InfoBarMessageManager;
import app.preferences2.PreferenceStorage;
import app.reporting.ReportUtils;
import app.survey.SurveyBannerViewModel;
import app.ui3.CloudItemUtils;

import com.evrinex.autocad.crosscloudfs.acaddm.AcadDMProvider;
import com.evrinex.autocad.crosscloudfs.core.CloudPermissions;
import com.evrinex.autocad.crosscloudfs.core.CloudStorage;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Provider;
import com.evrinex.autocad.crosscloudfs.forge.ForgeProvider;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.legacy.analytics.AnalyticsEnums;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class NewFileViewModel extends androidx.lifecycle.i1_2
        implements CloudStorage.CommitListener, CloudItemListener, VisibilityCallback, ClearableListener, SyncLifecycle, fab.CommitListenerAdapter {
    public static final NewFileViewModelCompanion Companion = new NewFileViewModelCompanion();
    /**
     * Holds the same object as preferences.layoutChanges, so layout changes made elsewhere reach
     * this screen without copying.
     */
    public final androidx.lifecycle.k0_2 preferenceLiveData;
    public final PreviewMode previewMode;
    public final SurveyBannerViewModel surveyBannerManager;
    public final AnalyticsReporter analyticsManager;
    public final long createdAtMillis;
    public final CoroutinesDispatcherProvider dispatcher;
    public final CloudStorage cloudStorage;
    public final CloudFileManager fileRepository;
    public final androidx.lifecycle.k0_2 filesLiveData;
    /**
     * Grows with each non-empty batch from onItemsLoaded; nothing in this class clears it.
     */
    public final ArrayList loadedItems;
    public final NetworkMonitor connectivityMonitor;
    public final InfoBarMessageManager infoBarManager;
    public final AccountStore accountManager;
    public final androidx.lifecycle.k0_2 errorLiveData;
    public final androidx.lifecycle.j0_2 accountStateLiveData;
    public final SystemWrapper systemWrapper;
    public final OfflineFileManager downloadManager;
    public final androidx.lifecycle.k0_2 messageLiveData;
    public final androidx.lifecycle.k0_2 dialogLiveData;
    public final CloudStorageItem folder;
    public final androidx.lifecycle.k0_2 progressLiveData;
    public final PreferenceStorage preferences;
    public final androidx.lifecycle.k0_2 mappingLiveData;
    public final androidx.lifecycle.k0_2 loadingLiveData;
    public final androidx.lifecycle.k0_2 uploadEnabledLiveData;
    public final androidx.lifecycle.k0_2 permissionsLiveData;
    public final androidx.lifecycle.k0_2 permissionsView;
    public final RecentItemManager recentFileManager;
    public final SyncAnalyticsListener syncManager;
    public final androidx.lifecycle.k0_2 breadcrumbLiveData;
    public final ForegroundSyncScheduler syncScheduler;
    public final TrialBannerManager trialBannerManager;
    public final androidx.lifecycle.j0_2 trialStateLiveData;
    public final androidx.lifecycle.k0_2 titleLiveData;
    /**
     * Set once in the constructor from the preview mode ordinal; ordinal 0 leaves it holding null.
     */
    public final androidx.lifecycle.k0_2 hintLiveData;

    public NewFileViewModel(
            CloudStorageItem folder, PreviewMode previewMode, SurveyBannerViewModel surveyBannerManager, OfflineFileManager downloadManager,
            SyncAnalyticsListener syncManager, CloudFileManager fileRepository, AccountStore accountManager, TrialBannerManager trialBannerManager,
            NetworkMonitor connectivityMonitor, PreferenceStorage preferences, AnalyticsReporter analyticsManager, CloudStorage cloudStorage,
            SystemWrapper systemWrapper, RecentItemManager recentFileManager, CoroutinesDispatcherProvider dispatcher,
            InfoBarMessageManager infoBarManager, ForegroundSyncScheduler tokenizationManager) {
        super();
        // Receives the hint string resource chosen by the preview mode switch below.
        Integer n;
        Intrinsics.checkNotNullParameter(folder, "folder");
        Intrinsics.checkNotNullParameter(previewMode, "previewMode");
        Intrinsics.checkNotNullParameter(surveyBannerManager, "surveyBannerManager");
        Intrinsics.checkNotNullParameter(downloadManager, "downloadManager");
        Intrinsics.checkNotNullParameter(syncManager, "syncManager");
        Intrinsics.checkNotNullParameter(fileRepository, "fileRepository");
        Intrinsics.checkNotNullParameter(accountManager, "accountManager");
        Intrinsics.checkNotNullParameter(trialBannerManager, "trialBannerManager");
        Intrinsics.checkNotNullParameter(connectivityMonitor, "connectivityMonitor");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
        Intrinsics.checkNotNullParameter(cloudStorage, "cloudStorage");
        Intrinsics.checkNotNullParameter(systemWrapper, "systemWrapper");
        Intrinsics.checkNotNullParameter(recentFileManager, "recentFileManager");
        Intrinsics.checkNotNullParameter(infoBarManager, "infoBarManager");
        Intrinsics.checkNotNullParameter(tokenizationManager, "tokenizationManager");
        this.folder = folder;
        this.previewMode = previewMode;
        this.surveyBannerManager = surveyBannerManager;
        this.downloadManager = downloadManager;
        this.syncManager = syncManager;
        this.fileRepository = fileRepository;
        this.accountManager = accountManager;
        this.trialBannerManager = trialBannerManager;
        this.connectivityMonitor = connectivityMonitor;
        this.preferences = preferences;
        this.analyticsManager = analyticsManager;
        this.cloudStorage = cloudStorage;
        this.systemWrapper = systemWrapper;
        this.recentFileManager = recentFileManager;
        this.dispatcher = dispatcher;
        this.infoBarManager = infoBarManager;
        this.syncScheduler = tokenizationManager;
        // Re-publish the stored preference value if the live data is stale.
        final androidx.lifecycle.k0_2 j1 = preferences.layoutChanges;
        final Integer n2 = (Integer) j1.e();
        final int a = preferences.getSelectedLayoutType();
        // A null current value counts as stale, so the first view model built always publishes the
        // stored layout type.
        if (n2 == null || n2 != a) {
            j1.m(preferences.getSelectedLayoutType());
        }
        this.preferenceLiveData = j1;
        this.filesLiveData = new androidx.lifecycle.k0_2();
        this.breadcrumbLiveData = new androidx.lifecycle.k0_2();
        this.mappingLiveData = new androidx.lifecycle.k0_2();
        this.dialogLiveData = new androidx.lifecycle.k0_2();
        this.errorLiveData = new androidx.lifecycle.k0_2();
        this.messageLiveData = new androidx.lifecycle.k0_2();
        this.progressLiveData = new androidx.lifecycle.k0_2();
        this.titleLiveData = new androidx.lifecycle.k0_2();
        this.hintLiveData = new androidx.lifecycle.k0_2();
        // Account changes are passed through AccessFilterLambda variant 0 before they reach
        // observers of accountStateLiveData.
        this.accountStateLiveData = androidx.lifecycle.d1_2.j(accountManager.accountLiveData, new AccessFilterLambda(this, 0));
        this.permissionsLiveData = new androidx.lifecycle.k0_2();
        // Both fields point to one object, so a value set through permissionsLiveData is seen
        // through permissionsView.
        this.permissionsView = this.permissionsLiveData;
        this.uploadEnabledLiveData = new androidx.lifecycle.k0_2();
        this.loadingLiveData = new androidx.lifecycle.k0_2();
        // Trial changes are passed through AccessFilterLambda variant 1, the same lambda class as
        // the account mapping above.
        this.trialStateLiveData = androidx.lifecycle.d1_2.j(trialBannerManager.trialLiveData, new AccessFilterLambda(this, 1));
        this.createdAtMillis = System.currentTimeMillis();
        this.loadedItems = new ArrayList();
        final androidx.lifecycle.k0_2 hintLiveData = this.hintLiveData;
        final Object o2 = null;
        // An ordinal outside 0 to 3 throws NoWhenBranchMatchedException and stops construction, so
        // adding a PreviewMode constant needs a new case here.
        switch (this.previewMode.ordinal()) {
            default: {
                throw new NoWhenBranchMatchedException();
            }
            case 2: {
                n = R.string.file_picker_choose_reference_file;
                break;
            }
            case 3: {
                n = R.string.file_picker_choose_destination_file;
                break;
            }
            case 1: {
                n = R.string.file_picker_choose_destination_folder;
                break;
            }
            case 0: {
                n = (Integer)o2;
                break;
            }
        }
        hintLiveData.m(n);
        // From here on this object sits in outside listener lists, and J must be called to take it
        // out again.
        this.connectivityMonitor.addListener(this);
        this.syncManager.pending.add(this);
        this.downloadManager.listeners.add(this);
        this.breadcrumbLiveData.m(CloudItemUtils.getDisplayName(this.folder, this.cloudStorage));
        boolean b;
        // Only Forge folders can turn off uploads: any forge_type other than "ITEM", including a
        // missing one, disables them. A Forge folder with "ITEM" or any non-Forge folder leaves
        // uploads enabled.
        if (CloudItemUtils.isForge(this.folder)) {
            b = !Intrinsics.areEqual(this.folder.getCustomProperty("forge_type"), "ITEM");
        }
        else {
            b = false;
        }
        this.uploadEnabledLiveData.m(!b);
        // Runs after the live data fields exist, because updatePermissions writes to
        // permissionsLiveData.
        this.updatePermissions(CloudItemUtils.getPermissions(this.folder, this.cloudStorage));
        // The mapping's user email is shown only for a top-level folder outside Acad360; other
        // folders leave mappingLiveData unset.
        if (CloudItemUtils.isNotAcad360Item(this.folder) && CloudItemUtils.hasNoParentFolder(this.folder, this.cloudStorage)) {
            this.mappingLiveData.m(this.accountManager.getUserEmail(this.folder.getMappingName()));
        }
        // Passes a null item, unlike refreshItem, so this first launch is not tied to a particular
        // item.
        bp.f0_2.w(androidx.lifecycle.ViewModelKt.getViewModelScope(this), this.dispatcher.main, 0, new DrawingOpenContinuation(this, (CloudStorageItem)o2, 2), 2);
        // J uses the same shouldRunTimer check, so this registration and its removal pair up only
        // while that check keeps giving the same answer.
        if (this.syncScheduler.shouldRunTimer()) {
            this.syncScheduler.listeners.add(this);
            this.syncScheduler.refresh();
        }
    }

    /**
     * Shows an EmptyState error when the error is NO_HUBS or the provider code equals
     * UNAUTHORIZED. Any other error shows the general message only when the flag is true, and
     * otherwise it is dropped silently.
     */
    public static final void handleLoadError(final NewFileViewModel filesViewModel, final ErrorCode errorCode, final boolean b) {
        if (!CloudItemUtils.getInternalMessage(errorCode).equals(ForgeProvider.ForgeErrorCode.NO_HUBS.name())) {
            final String providerCode = (String)errorCode.getData().get("ProviderCode");
            // A missing ProviderCode counts as 0; text that is not a number makes parseInt throw
            // NumberFormatException.
            if ((providerCode != null ? Integer.parseInt(providerCode) : 0) != Provider.ProviderErrorCode.UNAUTHORIZED.getCode()) {
                if (b) {
                    showMessage$default(filesViewModel, R.string.error_general, null, 30);
                }
                return;
            }
        }
        filesViewModel.errorLiveData.m(new ValueFlagEvent(new EmptyState()));
    }

    /**
     * The Plans filter runs first, so a batch made only of a "Plans" folder in a Forge project
     * reports EmptyStateAction. The LoadedState carries only this filtered batch, not the whole of
     * loadedItems.
     */
    public static final void onItemsLoaded(final NewFileViewModel filesViewModel, final java.util.List list) {
        final androidx.lifecycle.k0_2 filesLiveData = filesViewModel.filesLiveData;
        final java.util.List filterPlans = filesViewModel.filterPlans(list);
        final Collection collection = filterPlans;
        if (!collection.isEmpty()) {
            filesViewModel.loadedItems.addAll(collection);
            filesLiveData.m(new LoadedState(filterPlans));
        }
        else {
            filesLiveData.m(new EmptyStateAction());
        }
    }

    /**
     * Checks the cases in order: unauthorized first asks for a refresh; CDE and iOS
     * naming-standard failures open the naming dialog and log an analytics event; any other error
     * shows the general message.
     */
    public static final void handleNamingError(final NewFileViewModel filesViewModel, final ErrorCode errorCode) {
        final androidx.lifecycle.k0_2 errorLiveData = filesViewModel.errorLiveData;
        Intrinsics.checkNotNullParameter(errorCode, "<this>");
        final String providerCode = (String)errorCode.getData().get("ProviderCode");
        if ((providerCode != null ? Integer.parseInt(providerCode) : 0) == Provider.ProviderErrorCode.UNAUTHORIZED.getCode()) {
            errorLiveData.m(new ValueFlagEvent(new RefreshEvent()));
            return;
        }
        if (!CloudItemUtils.getInternalMessage(errorCode).equals(ForgeProvider.ForgeErrorCode.NAMING_STANDARD_CDE_INVALID.name()) && !CloudItemUtils.getInternalMessage(errorCode).equals(ForgeProvider.ForgeErrorCode.NAMING_STANDARD_IOS_INVALID.name())) {
            showMessage$default(filesViewModel, R.string.error_general, null, 30);
            return;
        }
        errorLiveData.m(new ValueFlagEvent(new EmptyEventE()));
        final AnalyticsReporter analyticsManager = filesViewModel.analyticsManager;
        analyticsManager.getClass();
        final int capacity = bo.c0_2.D(0);
        // The first argument is bo.c0_2.D(0) raised to 16 when it is smaller, so a result of 3 is
        // sent as 16 and 20 stays 20.
        ReportUtils.logEvent(capacity < 16 ? 16 : capacity, analyticsManager, "BIM Docs Naming Convention Dialog Load", false);
    }

    /**
     * Bit 0x2 of the mask replaces the list with null; every caller here passes 30, and 30 & 2 =
     * 2, so none of them sends a list.
     */
    public static void showMessage$default(final NewFileViewModel filesViewModel, final int n, java.util.List list, final int n2) {
        if ((n2 & 0x2) != 0x0) {
            list = null;
        }
        filesViewModel.messageLiveData.m(new ValueFlagEvent(new ViewConfig(n, list, null, null, null)));
    }

    @Override
    public final void onItemCreated(final CloudStorageItem cloudStorageItem) {
        Intrinsics.checkNotNullParameter(cloudStorageItem, "file");
        this.refreshItem(cloudStorageItem);
    }

    @Override
    public final void onItemDeleted(final CloudStorageItem cloudStorageItem) {
        // Deletions only pass the null check and cause no refresh, unlike the other item
        // callbacks.
        Intrinsics.checkNotNullParameter(cloudStorageItem, "file");
    }

    @Override
    public final void stop() {
        // stop publishes TRUE and start publishes FALSE on loadingLiveData through j.
        this.loadingLiveData.j(Boolean.TRUE);
    }

    @Override
    public final void J() {
        // Undoes the constructor's registrations with connectivityMonitor, syncManager.pending and
        // downloadManager.listeners.
        this.syncManager.pending.remove(this);
        this.downloadManager.listeners.remove(this);
        this.connectivityMonitor.removeListener(this);
        if (this.syncScheduler.shouldRunTimer()) {
            this.syncScheduler.listeners.remove(this);
        }
    }

    // Forge projects hide their "Plans" folder.
    public final java.util.List filterPlans(final java.util.List list) {
        // Matching is exact and case-sensitive, so "plans" is kept. Forge projects get a new list
        // back, and other folders get the same list instance.
        if (CloudItemUtils.isForgeProject(this.folder)) {
            final Iterable iterable = list;
            final ArrayList collection = new ArrayList();
            for (final Object next : iterable) {
                if (!Intrinsics.areEqual(((CloudStorageItem)next).getName(), "Plans")) {
                    collection.add(next);
                }
            }
            return collection;
        }
        return list;
    }

    public final void refreshItem(final CloudStorageItem cloudStorageItem) {
        // Every item refresh in this class goes through here, on the main dispatcher and within
        // viewModelScope, so it is tied to this view model's scope.
        bp.f0_2.w(androidx.lifecycle.ViewModelKt.getViewModelScope(this), this.dispatcher.main, 0, new DrawingOpenContinuation(this, cloudStorageItem, null, 4), 2);
    }

    public final void onNewFileAction(final NewDrawingAction newDrawingAction) {
        final AccountStore accountManager = this.accountManager;
        // Ordinal 0 reports a new-file click and launches ItemSearchMenuCoroutine with no
        // dispatcher given; ordinal 1 reports an import and sends EmptyEventF; any other ordinal
        // does nothing.
        switch (newDrawingAction.ordinal()) {
            case 0: {
                final String providerLabel = CloudItemUtils.getProviderLabel(this.folder, accountManager);
                final AnalyticsReporter analyticsManager = this.analyticsManager;
                analyticsManager.getClass();
                Intrinsics.checkNotNullParameter(providerLabel, "source");
                analyticsManager.reportUserAction(AnalyticsEnums.component.fileSystem, R.string.event_key_operation_new_file, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, bo.c0_2.G(new ao.j[] { new ao.j("Source", providerLabel) }));
                bp.f0_2.w(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, 0, new ItemSearchMenuCoroutine(this, null, 1), 3);
                break;
            }
            case 1: {
                this.analyticsManager.reportImportFile(CloudItemUtils.getProviderLabel(this.folder, accountManager));
                this.errorLiveData.m(new ValueFlagEvent(new EmptyEventF()));
                break;
            }
        }
    }

    public final void onItemSelected(final ErrorType errorType) {
        this.errorLiveData.m(new ValueFlagEvent(new ValueEvent(errorType)));
    }

    // Creating files needs full permissions, a regular preview and no naming standards on Forge folders.
    public final void updatePermissions(final CloudPermissions cloudPermissions) {
        // All three rights are needed, so a folder that allows upload and download but not file
        // creation blocks creation.
        final boolean allowed = cloudPermissions.getCanUpload() && cloudPermissions.getCanDownload() && cloudPermissions.getCanCreateFile();
        boolean b2 = false;
        String namingStandards;
        // A has_naming_standards value of "true" blocks creation in any letter case; null or any
        // other text, such as "yes", does not.
        if (!CloudItemUtils.isSampleItem(this.folder)
                && (!CloudItemUtils.isForge(this.folder) || (namingStandards = this.folder.getCustomProperty("has_naming_standards")) == null
                        || !Boolean.parseBoolean(namingStandards))
                && (allowed && this.previewMode == PreviewMode.REGULAR)) {
            b2 = true;
        }
        this.permissionsLiveData.m(b2);
    }

    @Override
    public final void onItemFailed(final CloudStorageItem cloudStorageItem, final ErrorCode errorCode) {
        Intrinsics.checkNotNullParameter(cloudStorageItem, "file");
        Intrinsics.checkNotNullParameter(errorCode, "error");
        this.refreshItem(cloudStorageItem);
    }

    @Override
    public final void completed(final CloudStorageVersion cloudStorageVersion, final CloudStorageVersion cloudStorageVersion2, final HashMap hashMap, final CloudStorage.CommitResult commitResult) {
        Intrinsics.checkNotNullParameter(cloudStorageVersion, "committedVersion");
        Intrinsics.checkNotNullParameter(cloudStorageVersion2, "remoteVersion");
        Intrinsics.checkNotNullParameter(hashMap, "userCommitData");
        Intrinsics.checkNotNullParameter(commitResult, "commitResult");
        // Refreshes the remote version's item, not the committed version's item.
        this.refreshItem(cloudStorageVersion2.getItem());
    }

    @Override
    public final void enqueued(final CloudStorageVersion cloudStorageVersion, final HashMap hashMap) {
        Intrinsics.checkNotNullParameter(cloudStorageVersion, "committedVersion");
        Intrinsics.checkNotNullParameter(hashMap, "userCommitData");
        this.refreshItem(cloudStorageVersion.getItem());
    }

    @Override
    public final void error(final CloudStorageVersion cloudStorageVersion, final HashMap hashMap, final ErrorCode errorCode, final CloudStorage.CommitResult commitResult) {
        Intrinsics.checkNotNullParameter(cloudStorageVersion, "committedVersion");
        Intrinsics.checkNotNullParameter(hashMap, "userCommitData");
        Intrinsics.checkNotNullParameter(errorCode, "error");
        Intrinsics.checkNotNullParameter(commitResult, "commitResult");
        // An illegal filename character also sends a FileNameEvent with the item's name; every
        // error still ends with a refresh.
        if (CloudItemUtils.getInternalCode(errorCode) == AcadDMProvider.AcadDMProviderErrorCode.NOT_SUPPORTED_ILLEGAL_CHARACTER_IN_FILENAME.getCode()) {
            this.errorLiveData.m(new ValueFlagEvent(new FileNameEvent(cloudStorageVersion.getItem().getName())));
        }
        this.refreshItem(cloudStorageVersion.getItem());
    }

    @Override
    public final void onItemUpdated(final CloudStorageItem cloudStorageItem) {
        Intrinsics.checkNotNullParameter(cloudStorageItem, "file");
        this.refreshItem(cloudStorageItem);
    }

    @Override
    public final void progress(final CloudStorageVersion cloudStorageVersion, final int n) {
        // Progress updates are not forwarded.
        Intrinsics.checkNotNullParameter(cloudStorageVersion, "committedVersion");
    }

    @Override
    public final void start() {
        this.loadingLiveData.j(Boolean.FALSE);
    }

    @Override
    public final void started(final CloudStorageVersion cloudStorageVersion, final HashMap hashMap) {
        Intrinsics.checkNotNullParameter(cloudStorageVersion, "committedVersion");
        Intrinsics.checkNotNullParameter(hashMap, "userCommitData");
        this.refreshItem(cloudStorageVersion.getItem());
    }

    @Override
    public final void onChanged(final boolean b) {
        // The changed flag is passed into RefreshCoroutine and launched on the main dispatcher.
        bp.f0_2.w(androidx.lifecycle.ViewModelKt.getViewModelScope(this), this.dispatcher.main, 0, new RefreshCoroutine(2, null, this, b), 2);
    }

    @Override
    public final void onItemSynced(final CloudStorageItem cloudStorageItem) {
        // Unlike the other item callbacks, this one does no null check on the item before
        // refreshing it.
        this.refreshItem(cloudStorageItem);
    }
}
