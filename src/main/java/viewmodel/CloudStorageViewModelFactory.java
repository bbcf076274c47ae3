/*
 * Builds the view model for a FileManagerFragment, following the saved-state factory pattern. Both
 * creation entry points get a controller from d1_2.b using the fragment's registry and lifecycle,
 * pass its SavedStateHandle to createViewModel, and hand the controller to the new view model
 * under the saved-state tag key. createViewModel pulls each dependency from a SourcesComponent and
 * returns a CloudSourcesViewModel whatever class was requested. d passes a view model, with the
 * registry and lifecycle, to d1_2.a only when a registry is set.
 */
package viewmodel;

import app.account.AccountStore;

import app.analytics.AnalyticsReporter;
import app.analytics.FabricStartup;
import app.analytics.ListenerList;
import app.analytics.NetworkMonitor;
import app.analytics.SystemWrapper;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.b1_2;
import androidx.lifecycle.d1_2;
import androidx.lifecycle.i1_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.n1_2;
import androidx.lifecycle.Lifecycle;

import app.cloud2.AccountRepository;
import app.cloud2.CloudFileManager;
import app.cloud2.CloudInfoCollector;
import app.cloud2.CoroutinesDispatcherProvider;
import app.cloud2.ForegroundSyncScheduler;
import app.cloud2.ForgeItemResolver;
import app.cloud2.OfflineFileManager;
import app.cloud2.RecentItemManager;
import app.cloud2.SyncAnalyticsListener;

import com.evrinex.autocad.crosscloudfs.box.BoxProvider;
import com.evrinex.autocad.crosscloudfs.core.CloudStorage;
import com.evrinex.autocad.crosscloudfs.dropbox.DropboxProvider;
import com.evrinex.autocad.crosscloudfs.googledrive.GDriveProvider;
import com.evrinex.autocad.crosscloudfs.onedrive.OneDriveProvider;
import com.evrinex.autocad.services.auth.AcadAuth;

import app.survey.SurveyBannerViewModel;

import app.di.TrialBannerManager;

import app.settings.flags.FeatureFlagManager;

import app.featureflags.LaunchDarklyFlags;

import androidx.savedstate.SavedStateRegistry;

import app.infobar.InfoBarMessageManager;

import java.io.File;

import app.main.Dependencies;
import app.main.FileManagerFragment;
import app.main.SettingsManager;

import app.pricing.SubscriptionViewModel;

import app.cloud.ui.CloudSourcesViewModel;
import app.cloud.ui.SourcesComponent;
import app.cloud.ui.SourcesComponentProvider;

import app.preferences2.PreferenceStorage;

import app.dorlara.ToolsDataStore;

import u4.c_2;

public final class CloudStorageViewModelFactory extends n1_2 implements ViewModelProvider.Factory {
    /**
     * Both are captured from the fragment at construction. A null lifecycle makes a throw, and a
     * null registry switches b to the extras-only path.
     */
    public SavedStateRegistry savedStateRegistry;
    public Lifecycle lifecycle;
    /**
     * Queried with get on every createViewModel call.
     */
    public final SourcesComponentProvider viewModelFactory;

    public CloudStorageViewModelFactory(SourcesComponentProvider viewModelFactory, FileManagerFragment fileManagerFragment) {
        super();
        this.savedStateRegistry = fileManagerFragment.getSavedStateRegistry();
        this.lifecycle = fileManagerFragment.getLifecycle();
        this.viewModelFactory = viewModelFactory;
    }

    @Override
    public final i1_2 a(Class modelClass) {
        Lifecycle lifecycle = this.lifecycle;
        String canonicalName = modelClass.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        } else if (lifecycle != null) {
            SavedStateRegistry registry = this.savedStateRegistry;
            b1_2 controller = d1_2.b(registry, lifecycle, canonicalName, null);
            i1_2 viewModel = createViewModel(canonicalName, modelClass, controller.e);
            viewModel.G("androidx.lifecycle.savedstate.vm.tag", controller);
            return viewModel;
        } else {
            throw new UnsupportedOperationException("AbstractSavedStateViewModelFactory constructed with empty constructor supports only calls to create(modelClass: Class<T>, extras: CreationExtras).");
        }
    }

    @Override
    public final i1_2 b(Class modelClass, c_2 extras) {
        v4.c_2 viewModelKey = v4.c_2.a;
        String key = (String) extras.a.get(viewModelKey);
        if (key == null) {
            throw new IllegalStateException("VIEW_MODEL_KEY must always be provided by ViewModelProvider");
        } else if (this.savedStateRegistry == null) {
            return createViewModel(key, modelClass, d1_2.d(extras));
        } else {
            // Same steps as a, but keyed by the extras key and without a lifecycle null check.
            SavedStateRegistry registry = this.savedStateRegistry;
            Lifecycle lifecycle = this.lifecycle;
            b1_2 controller = d1_2.b(registry, lifecycle, key, null);
            i1_2 viewModel = createViewModel(key, modelClass, controller.e);
            viewModel.G("androidx.lifecycle.savedstate.vm.tag", controller);
            return viewModel;
        }
    }

    @Override
    public final void d(i1_2 viewModel) {
        // Without a registry nothing is passed on, so the call does nothing.
        if (this.savedStateRegistry != null) {
            Lifecycle lifecycle = this.lifecycle;
            d1_2.a(viewModel, this.savedStateRegistry, lifecycle);
        }
    }

    /**
     * key and modelClass are not read. The handle is the only per-call input, placed third among
     * CloudSourcesViewModel's 36 constructor arguments.
     */
    public final CloudSourcesViewModel createViewModel(String key, Class modelClass, SavedStateHandle handle) {
        // Every get result is cast to the type the constructor needs. A provider bound to another
        // type fails here with ClassCastException rather than at compile time.
        SourcesComponent sourcesComponent = (SourcesComponent) this.viewModelFactory.get();
        SurveyBannerViewModel appConfig = (SurveyBannerViewModel) sourcesComponent.appConfigProvider.get();
        Context context = (Context) sourcesComponent.contextProvider.get();
        // firstString and secondString share a type, so swapping their providers or argument
        // positions would still compile and pass the wrong values.
        String firstString = (String) sourcesComponent.firstStringProvider.get();
        String secondString = (String) sourcesComponent.secondStringProvider.get();
        AccountStore accountStore = (AccountStore) sourcesComponent.accountStoreProvider.get();
        TrialBannerManager dmp = (TrialBannerManager) sourcesComponent.dmProviderProvider.get();
        GDriveProvider gDriveProvider = (GDriveProvider) sourcesComponent.gDriveProviderProvider.get();
        OneDriveProvider oneDriveProvider = (OneDriveProvider) sourcesComponent.oneDriveProviderProvider.get();
        DropboxProvider dropboxProvider = (DropboxProvider) sourcesComponent.dropboxProviderProvider.get();
        BoxProvider boxProvider = (BoxProvider) sourcesComponent.boxProviderProvider.get();
        PreferenceStorage preferenceStorage = (PreferenceStorage) sourcesComponent.preferenceStorageProvider.get();
        CloudFileManager cloudFileManager = (CloudFileManager) sourcesComponent.cloudFileManagerProvider.get();
        CloudStorage cloudStorage = (CloudStorage) sourcesComponent.cloudStorageProvider.get();
        File file = (File) sourcesComponent.fileProvider.get();
        AnalyticsReporter analyticsReporter = (AnalyticsReporter) sourcesComponent.analyticsReporterProvider.get();
        SyncAnalyticsListener syncAnalyticsListener = (SyncAnalyticsListener) sourcesComponent.syncAnalyticsListenerProvider.get();
        AcadAuth acadAuth = (AcadAuth) sourcesComponent.acadAuthProvider.get();
        Dependencies dependencies = (Dependencies) sourcesComponent.dependenciesProvider.get();
        AccountRepository accountRepository = (AccountRepository) sourcesComponent.accountRepositoryProvider.get();
        NetworkMonitor networkMonitor = (NetworkMonitor) sourcesComponent.networkMonitorProvider.get();
        ToolsDataStore dorlaRaStore = (ToolsDataStore) sourcesComponent.dorlaRaStoreProvider.get();
        ListenerList listenerList = (ListenerList) sourcesComponent.listenerListProvider.get();
        SystemWrapper systemWrapper = (SystemWrapper) sourcesComponent.systemWrapperProvider.get();
        FabricStartup fabricStartup = (FabricStartup) sourcesComponent.fabricStartupProvider.get();
        ForgeItemResolver forgeItemResolver = (ForgeItemResolver) sourcesComponent.forgeItemResolverProvider.get();
        SettingsManager settingsManager = (SettingsManager) sourcesComponent.settingsManagerProvider.get();
        LaunchDarklyFlags launchDarklyFlags = (LaunchDarklyFlags) sourcesComponent.launchDarklyFlagsProvider.get();
        RecentItemManager recentItemManager = (RecentItemManager) sourcesComponent.recentItemManagerProvider.get();
        OfflineFileManager offlineFileManager = (OfflineFileManager) sourcesComponent.offlineFileManagerProvider.get();
        FeatureFlagManager featureFlagManager = (FeatureFlagManager) sourcesComponent.featureFlagManagerProvider.get();
        // The only dependency not taken from the component: a new CoroutinesDispatcherProvider is
        // made for each view model.
        CoroutinesDispatcherProvider dispatcherProvider = new CoroutinesDispatcherProvider();
        ForegroundSyncScheduler foregroundSyncScheduler = (ForegroundSyncScheduler) sourcesComponent.foregroundSyncSchedulerProvider.get();
        CloudInfoCollector cloudInfoCollector = (CloudInfoCollector) sourcesComponent.cloudInfoCollectorProvider.get();
        InfoBarMessageManager infoBarMessageManager = (InfoBarMessageManager) sourcesComponent.infoBarMessageManagerProvider.get();
        SubscriptionViewModel subscriptionViewModel = (SubscriptionViewModel) sourcesComponent.subscriptionViewModelProvider.get();
        // Arguments follow the constructor's order exactly. 34 come from component providers, plus
        // the handle and the new dispatcher provider.
        return new CloudSourcesViewModel(appConfig, context, handle, firstString, secondString, accountStore, dmp, gDriveProvider, oneDriveProvider, dropboxProvider, boxProvider, preferenceStorage, cloudFileManager, cloudStorage, file, analyticsReporter, syncAnalyticsListener, acadAuth, dependencies, accountRepository, networkMonitor, dorlaRaStore, listenerList, systemWrapper, fabricStartup, forgeItemResolver, settingsManager, launchDarklyFlags, recentItemManager, offlineFileManager, featureFlagManager, dispatcherProvider, foregroundSyncScheduler, cloudInfoCollector, infoBarMessageManager, subscriptionViewModel);
    }
}
