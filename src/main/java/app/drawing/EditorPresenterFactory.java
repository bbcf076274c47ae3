/*
 * Builds a DrawingViewModel from twenty-eight injected providers plus one dispatcher provider
 * created on the spot. The constructor only stores the providers, and nothing is fetched until
 * get(). get() calls each provider once, casts each result to the type the view model expects and
 * passes them by position to its constructor. Each get() call builds a new DrawingViewModel;
 * whether the dependencies inside it are shared depends on the providers themselves. Field names
 * do not match what each provider yields, so the casts in get() are the reliable guide.
 */
package app.drawing;

import android.content.Context;

import app.account.AccountStore;
import app.analytics.AnalyticsReporter;
import app.analytics.AuthCoordinator;
import app.analytics.ListenerList;
import app.analytics.NavigationBarChecker;
import app.analytics.NetworkMonitor;
import app.analytics.SystemWrapper;
import app.canvas.EngineSessionHolder;
import app.canvas.MetricsProvider;
import app.cloud2.AccountRepository;
import app.cloud2.CloudFileManager;
import app.cloud2.CloudInfoCollector;
import app.cloud2.CoroutinesDispatcherProvider;
import app.cloud2.ForegroundSyncScheduler;
import app.cloud2.OfflineFileManager;
import app.cloud2.RecentItemManager;
import app.cloud2.XrefFileStorage;
import app.dependencies.ComponentHolder;
import app.dependencies.LazyValueFactory;
import app.infobar.InfoBarMessageManager;
import app.main.SettingsManager;
import app.preferences2.PreferenceStorage;
import app.pricing.ServiceProvider;
import app.pricing.SubscriptionViewModel;
import app.settings.flags.FeatureFlagManager;
import app.settings.fonts.LocalFontFilesCollection;
import kd.WifiDeviceManager;
import com.evrinex.autocad.crosscloudfs.core.CloudStorage;
import dagger.internal.Factory;
import java.io.File;
import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so an instance can be used wherever a Provider of the view model is
 * expected.
 */
public final class EditorPresenterFactory implements Factory
{
    /**
     * The fields are raw Providers, so get() returns Object and each result must be cast. For
     * example, configProvider must yield an AccountStore and accountProvider an XrefFileStorage. A
     * provider returning anything else fails with ClassCastException in get().
     */
    public final Provider contextProvider;
    public final Provider configProvider;
    public final Provider repositoryProvider;
    public final Provider storageHandleProvider;
    public final Provider cloudStorageProvider;
    public final Provider fileProvider;
    public final Provider sessionProvider;
    public final Provider accountProvider;
    public final Provider dataProvider;
    public final Provider preferencesProvider;
    public final Provider clientProvider;
    public final Provider fileTypeProvider;
    public final Provider layerProvider;
    public final Provider settingsSourceProvider;
    public final Provider idProvider;
    public final Provider toolProvider;
    public final Provider drawingProvider;
    public final Provider eventBusProvider;
    public final Provider viewStateProvider;
    public final Provider commandProvider;
    public final Provider menuProvider;
    public final Provider localStorageProvider;
    public final Provider networkProvider;
    public final Provider uploadProvider;
    public final Provider navigatorProvider;
    public final Provider exportProvider;
    public final Provider previewProvider;
    public final Provider viewerProvider;

    /**
     * injector goes to contextProvider, and provider1 through provider27 fill the remaining fields
     * in declaration order. provider7 and provider12 have narrower declared types but are stored
     * as plain Providers, so their types must be assignable to Provider for this to compile.
     */
    public EditorPresenterFactory(
        lm.c_2 injector,
        Provider provider1, Provider provider2, Provider provider3,
        Provider provider4, Provider provider5, Provider provider6,
        ServiceProvider provider7, Provider provider8, Provider provider9,
        Provider provider10, Provider provider11, LazyValueFactory provider12,
        Provider provider13, Provider provider14, Provider provider15,
        Provider provider16, Provider provider17, Provider provider18,
        Provider provider19, Provider provider20, Provider provider21,
        Provider provider22, Provider provider23, Provider provider24,
        Provider provider25, Provider provider26, Provider provider27) {

        // Parameter order is the only link between each argument and its field; reordering either
        // list silently reroutes dependencies without a compile error wherever the types still
        // fit.
        this.contextProvider = injector;
        this.configProvider = provider1;
        this.repositoryProvider = provider2;
        this.storageHandleProvider = provider3;
        this.cloudStorageProvider = provider4;
        this.fileProvider = provider5;
        this.sessionProvider = provider6;
        this.accountProvider = provider7;
        this.dataProvider = provider8;
        this.preferencesProvider = provider9;
        this.clientProvider = provider10;
        this.fileTypeProvider = provider11;
        this.layerProvider = provider12;
        this.settingsSourceProvider = provider13;
        this.idProvider = provider14;
        this.toolProvider = provider15;
        this.drawingProvider = provider16;
        this.eventBusProvider = provider17;
        this.viewStateProvider = provider18;
        this.commandProvider = provider19;
        this.menuProvider = provider20;
        this.localStorageProvider = provider21;
        this.networkProvider = provider22;
        this.uploadProvider = provider23;
        this.navigatorProvider = provider24;
        this.exportProvider = provider25;
        this.previewProvider = provider26;
        this.viewerProvider = provider27;
    }

    @Override
    public final Object get() {

        // Each dependency is requested and cast to the same type twice; the first cast already
        // fails on a mismatch.
        Object uncheckedDep = (Context) this.contextProvider.get();
        Context context = (Context) uncheckedDep;
        uncheckedDep = (AccountStore) this.configProvider.get();
        AccountStore accountStore = (AccountStore) uncheckedDep;
        uncheckedDep = (AccountRepository) this.repositoryProvider.get();
        AccountRepository accountRepository = (AccountRepository) uncheckedDep;
        // storageHandleProvider and localStorageProvider both yield PreferenceStorage. The first
        // becomes the fourth constructor argument and the second, kept as preferenceStorage2, the
        // twenty-second. Swapping them compiles but changes which storage each parameter receives.
        uncheckedDep = (PreferenceStorage) this.storageHandleProvider.get();
        PreferenceStorage preferenceStorage = (PreferenceStorage) uncheckedDep;
        uncheckedDep = (CloudStorage) this.cloudStorageProvider.get();
        CloudStorage cloudStorage = (CloudStorage) uncheckedDep;
        uncheckedDep = (File) this.fileProvider.get();
        java.io.File file = (java.io.File) uncheckedDep;
        uncheckedDep = (CloudFileManager) this.sessionProvider.get();
        CloudFileManager cloudFileManager = (CloudFileManager) uncheckedDep;
        uncheckedDep = (XrefFileStorage) this.accountProvider.get();
        XrefFileStorage xrefFileStorage = (XrefFileStorage) uncheckedDep;
        uncheckedDep = (AnalyticsReporter) this.dataProvider.get();
        AnalyticsReporter analyticsReporter = (AnalyticsReporter) uncheckedDep;
        uncheckedDep = (EngineSessionHolder) this.preferencesProvider.get();
        EngineSessionHolder engineSessionHolder = (EngineSessionHolder) uncheckedDep;
        uncheckedDep = (MetricsProvider) this.clientProvider.get();
        MetricsProvider metricsProvider = (MetricsProvider) uncheckedDep;
        uncheckedDep = (InfoBarMessageManager) this.fileTypeProvider.get();
        InfoBarMessageManager infoBarMessageManager = (InfoBarMessageManager) uncheckedDep;
        uncheckedDep = (ComponentHolder) this.layerProvider.get();
        ComponentHolder componentHolder = (ComponentHolder) uncheckedDep;
        uncheckedDep = (ListenerList) this.settingsSourceProvider.get();
        ListenerList listenerList = (ListenerList) uncheckedDep;
        uncheckedDep = (LocalFontFilesCollection) this.idProvider.get();
        LocalFontFilesCollection localFontFilesCollection = (LocalFontFilesCollection) uncheckedDep;
        uncheckedDep = (NavigationBarChecker) this.toolProvider.get();
        NavigationBarChecker navigationBarChecker = (NavigationBarChecker) uncheckedDep;
        uncheckedDep = (WifiDeviceManager) this.drawingProvider.get();
        WifiDeviceManager wifiDeviceManager = (WifiDeviceManager) uncheckedDep;
        uncheckedDep = (FeatureFlagManager) this.eventBusProvider.get();
        FeatureFlagManager featureFlagManager = (FeatureFlagManager) uncheckedDep;
        uncheckedDep = (NetworkMonitor) this.viewStateProvider.get();
        NetworkMonitor networkMonitor = (NetworkMonitor) uncheckedDep;
        uncheckedDep = (OfflineFileManager) this.commandProvider.get();
        OfflineFileManager offlineFileManager = (OfflineFileManager) uncheckedDep;
        uncheckedDep = (SystemWrapper) this.menuProvider.get();
        SystemWrapper systemWrapper = (SystemWrapper) uncheckedDep;
        uncheckedDep = (PreferenceStorage) this.localStorageProvider.get();
        PreferenceStorage preferenceStorage2 = (PreferenceStorage) uncheckedDep;
        uncheckedDep = (SettingsManager) this.networkProvider.get();
        SettingsManager settingsManager = (SettingsManager) uncheckedDep;
        uncheckedDep = (RecentItemManager) this.uploadProvider.get();
        RecentItemManager recentItemManager = (RecentItemManager) uncheckedDep;
        uncheckedDep = (SubscriptionViewModel) this.navigatorProvider.get();
        SubscriptionViewModel subscriptionViewModel = (SubscriptionViewModel) uncheckedDep;

        // The dispatcher provider is not injected; a new one is created for every view model this
        // factory builds.
        CoroutinesDispatcherProvider dispatcherProvider = new CoroutinesDispatcherProvider();
        // The last three providers are called only after the dispatcher provider is created, so
        // twenty-five are fetched before it and three after it.
        uncheckedDep = (CloudInfoCollector) this.exportProvider.get();
        CloudInfoCollector cloudInfoCollector = (CloudInfoCollector) uncheckedDep;
        uncheckedDep = (AuthCoordinator) this.previewProvider.get();
        AuthCoordinator authCoordinator = (AuthCoordinator) uncheckedDep;
        uncheckedDep = (ForegroundSyncScheduler) this.viewerProvider.get();
        ForegroundSyncScheduler foregroundSyncScheduler = (ForegroundSyncScheduler) uncheckedDep;

        // Twenty-nine positional arguments in the order of the DrawingViewModel constructor. The
        // dispatcher provider sits at position twenty-six, between subscriptionViewModel and
        // cloudInfoCollector.
        return new DrawingViewModel(
                context, accountStore, accountRepository, preferenceStorage,
                cloudStorage, file, cloudFileManager, xrefFileStorage, analyticsReporter,
                engineSessionHolder, metricsProvider, infoBarMessageManager, componentHolder, listenerList,
                localFontFilesCollection, navigationBarChecker, wifiDeviceManager, featureFlagManager, networkMonitor,
                offlineFileManager, systemWrapper, preferenceStorage2, settingsManager, recentItemManager, subscriptionViewModel,
                dispatcherProvider, cloudInfoCollector, authCoordinator, foregroundSyncScheduler);
    }
}
