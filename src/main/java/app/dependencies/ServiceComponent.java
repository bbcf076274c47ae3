package app.dependencies;

import app.blockpalette.ServiceFactory;

import app.signin.SignInViewModel;

import app.console.ui.PaletteServiceFactory;

import app.pricing.PricingViewModel;
import app.pricing.ServiceProvider;
import app.pricing.SubscriptionServiceProvider;

import app.palette.PropertiesPaletteFactory;

import app.account.AccountStoreProvider;

import app.cloud2.StorageProviderFactory;
import app.cloud2.SyncListenerFactory;

import ixvarex.IxvaRexViewModel;

import filepicker.FilePickerViewModel;

import app.cad.canvas.ViewModelFactory;

import app.di3.AppModule;
import app.di3.CacheDirectoryProvider;
import app.di3.ComponentContract;
import app.di3.NetworkProvider;
import app.di3.ObjectFactoryProvider;
import app.di3.SecondObjectFactoryProvider;

import app.filebrowser.ItemActionViewModel;

import search.ui.SearchViewModel;

import app.settings2.SettingsViewModel;

import app.cloud.ui.SourcesComponentProvider;

import app.settings.flags.FeatureFlagsViewModel;

import app.drawing.DrawingViewModel;
import app.drawing.EditorPresenterFactory;

import app.darwin.survey.TrialOnBoardingViewModel;

import app.ui.support.ContactSupportViewModel;
import app.ui.support.SupportTracker;

/**
 * Graph for one session, built on top of AppComponent. Every provider is created after the fields
 * it reads, so moving a line above its inputs hands it null.
 */
public final class ServiceComponent implements ComponentContract {
    public final ServiceComponent selfReference;
    public final AppComponent     appComponent;
    public final lm.c_2 sessionKey;
    public final zn.a_2        sessionStore;
    public final zn.a_2<com.evrinex.autocad.crosscloudfs.core.CloudStorage> cloudStorage;
    public final zn.a_2        storeHolder;
    public final zn.a_2        crashReporter;
    public final zn.a_2        uriProvider;
    public final zn.a_2        repository;
    public final zn.a_2        searchService;
    public final zn.a_2        sessionManager;
    public final ServiceFactory       syncScheduler;
    public final app.di.ServiceFactory configProvider;
    public final zn.a_2        cloudFileSource;
    public final zn.a_2        recentFileSource;
    public final zn.a_2        shareLinkSource;
    public final zn.a_2        acadDmSource;
    public final SubscriptionServiceProvider fileRegistry;
    public final app.actions.DependencyProvider documentIndex;
    public final zn.a_2        fileSearchIndex;
    public final ServiceProvider tabsRouter;
    public final LazyValueFactory    lazyFactory;
    public final zn.a_2        cacheStore;
    public final zn.a_2        thumbnailLoader;
    public final zn.a_2        previewLoader;
    public final EditorPresenterFactory documentRouter;
    public final app.analytics.CompositeFactory fileTracker;
    public final PaletteServiceFactory licenseChecker;
    public final ServiceProvider       permissionChecker;
    public final app.actions.DependencyProvider fileDownloader;
    public final PaletteServiceFactory featureFlags;
    public final zn.a_2        analyticsTracker;
    public final zn.a_2        networkMonitor;
    public final zn.a_2        connectivityChecker;
    public final SourcesComponentProvider screenCoordinator;
    public final lm.c_2 environmentKey;
    public final zn.a_2        crashlyticsProvider;
    public final zn.a_2        searchUriProvider;
    // Typed views of the providers above, under the names the screens and view-model factories
    // read them by.
    public final zn.a_2<app.survey.SurveyBannerViewModel> surveyBannerProvider;
    public final zn.a_2<app.cloud2.OfflineFileManager> syncAnalyticsProvider;
    public final zn.a_2<app.cloud2.SyncAnalyticsListener> cloudFileProvider;
    public final zn.a_2<app.cloud2.CloudFileManager> fileManagerProvider;
    public final zn.a_2<app.di.TrialBannerManager> trialBannerProvider;
    public final zn.a_2<com.evrinex.autocad.crosscloudfs.core.CloudStorage> cloudStorageProvider;
    public final zn.a_2<app.cloud2.RecentItemManager> recentItemProvider;
    public final zn.a_2<app.cloud2.ForegroundSyncScheduler> offlineFileProvider;
    public final zn.a_2<app.settings.flags.FeatureFlagManager> featureFlagManagerProvider;

    // Maps each view model class to the factory that creates it.
    public final ViewModelFactory buildServiceRegistry() {
        // 12 matches the twelve entries put below; adding a view model means raising both.
        so.a_2.g(12, "expectedSize");
        aq.o_2 builder = new aq.o_2(12);
        Class<SignInViewModel> installListenerClass = SignInViewModel.class;
        AppComponent component = appComponent;
        // SignInViewModel and FeatureFlagsViewModel take factories from the app component; the
        // other ten come from this component.
        builder.p(installListenerClass, component.graph);
        builder.p(FeatureFlagsViewModel.class, component.analytics);
        builder.p(SettingsViewModel.class, syncScheduler);
        builder.p(IxvaRexViewModel.class, configProvider);
        builder.p(PricingViewModel.class, fileRegistry);
        builder.p(ItemActionViewModel.class, documentIndex);
        builder.p(DrawingViewModel.class, documentRouter);
        builder.p(SearchViewModel.class, fileTracker);
        builder.p(FilePickerViewModel.class, licenseChecker);
        builder.p(SupportTracker.class, permissionChecker);
        builder.p(ContactSupportViewModel.class, fileDownloader);
        builder.p(TrialOnBoardingViewModel.class, featureFlags);
        lj.m_2 registry = builder.d();
        return new ViewModelFactory(3, registry);
    }

    public ServiceComponent(AppComponent component, AppModule module, String sessionKeyName, String storeKeyName, String environmentKeyName) {
        // Set first because lazyFactory receives this before construction ends, and its get()
        // reads selfReference and appComponent.
        this.selfReference = this;
        this.appComponent = component;
        this.sessionKey = lm.c_2.a(sessionKeyName);
        lm.c_2 context = component.context;
        this.sessionStore = lm.a_2.a(new AccountStoreProvider(module, context, this.sessionKey));
        // Local only: it feeds cloudStorage and is not kept as a field.
        zn.a_2 cacheDirectory = lm.a_2.a(new CacheDirectoryProvider(module, this.sessionStore, 1));
        lm.c_2 context1 = component.context;
        // Kind 3 selects the CloudStorage branch, so context1 must supply a Context and
        // cacheDirectory a File.
        this.cloudStorage = lm.a_2.a(new ServiceProviderFactory(module, context1, cacheDirectory, 3));
        this.storeHolder = lm.a_2.a(new CacheDirectoryProvider(module, this.sessionStore, 0));
        this.crashReporter = lm.a_2.a(new SecondObjectFactoryProvider(module));
        this.uriProvider = lm.a_2.a(new ObjectFactoryProvider(module));
        // Needs cloudStorage, storeHolder, crashReporter and uriProvider, which is why those four
        // are created above it.
        this.repository = lm.a_2.a(new StorageProviderFactory(this.cloudStorage, component.cacheLazy, this.sessionStore, this.storeHolder, component.fileStore, component.trackers, component.exporter, component.importer, component.sync, component.auth, component.account, component.userProfile, component.featureFlags, component.uploader, component.logger, this.crashReporter, this.uriProvider));
        this.searchService = lm.a_2.a(new CacheDirectoryProvider(module, this.storeHolder, 3));
        // Reads repository and searchService, so it must follow both.
        this.sessionManager = lm.a_2.a(new app.xrefs.ServiceProviderFactory(component.cacheLazy, this.repository, component.fileStore, component.timer, this.cloudStorage, this.storeHolder, this.searchService, 1));
        lm.c_2 context2 = component.context;
        zn.a_2 cacheLazy = component.cacheLazy;
        zn.a_2 localLazy = this.sessionManager;
        zn.a_2 toolRegistry = component.toolRegistry;
        zn.a_2 fileStore = component.fileStore;
        // localLazy is sessionManager, so this cannot move above its assignment.
        this.syncScheduler = new ServiceFactory(context2, cacheLazy, localLazy, toolRegistry, fileStore, 5);
        zn.a_2 preferences = component.preferences;
        this.configProvider = new app.di.ServiceFactory(preferences, toolRegistry, 7);
        this.cloudFileSource = lm.a_2.a(new CacheDirectoryProvider(module, this.storeHolder, 2));
        lm.c_2 storeKey = lm.c_2.a(storeKeyName);
        zn.a_2 drawingService = component.drawingService;
        zn.a_2 dispatcher = component.dispatcher;
        zn.a_2 repositorySource = component.repository;
        // The only place storeKey is used; it is combined here with sessionKey.
        ServiceFactory serviceFactory = new ServiceFactory(module, drawingService, dispatcher, this.sessionKey, storeKey, repositorySource);
        zn.a_2 cacheLazy4 = component.cacheLazy;
        zn.a_2 fileStore4 = component.fileStore;
        this.recentFileSource = lm.a_2.a(new PropertiesPaletteFactory(cacheLazy4, fileStore4, this.cloudFileSource, serviceFactory, 2));
        zn.a_2 fileStore5 = component.fileStore;
        zn.a_2 toolRegistry2 = component.toolRegistry;
        zn.a_2 jobQueue = component.jobQueue;
        zn.a_2 jobRunner = component.jobRunner;
        // Wraps recentFileSource and is used only by shareLinkSource.
        zn.a_2 recentFileLazy = lm.a_2.a(new ServiceFactory(fileStore5, toolRegistry2, this.recentFileSource, jobQueue, jobRunner, 1));
        zn.a_2 cacheLazy5 = component.cacheLazy;
        zn.a_2 toolRegistry3 = component.toolRegistry;
        this.shareLinkSource = lm.a_2.a(new ServiceProvider(cacheLazy5, toolRegistry3, recentFileLazy, 0));
        zn.a_2 cacheLazy6 = component.cacheLazy;
        zn.a_2 clock = component.clock;
        // Reads recentFileSource, so it must follow it.
        this.acadDmSource = lm.a_2.a(new ServiceProvider(this.recentFileSource, cacheLazy6, clock, 5));
        lm.c_2 context3 = component.context;
        zn.a_2 cacheLazy7 = component.cacheLazy;
        zn.a_2 toolRegistry4 = component.toolRegistry;
        zn.a_2 preferences2 = component.preferences;
        zn.a_2 clock2 = component.clock;
        zn.a_2 fileStore6 = component.fileStore;
        zn.a_2 repositorySource2 = component.repository;
        this.fileRegistry = new SubscriptionServiceProvider(context3, cacheLazy7, toolRegistry4, preferences2, this.recentFileSource, clock2, this.shareLinkSource, fileStore6, repositorySource2, this.acadDmSource);
        zn.a_2 sessionManagerRef = this.sessionManager;
        zn.a_2 cloudStorageRef = this.cloudStorage;
        zn.a_2 contextRef;
        // contextRef holds component.cacheLazy, not a context.
        contextRef = cacheLazy7;
        this.documentIndex = new app.actions.DependencyProvider(context3, sessionManagerRef, toolRegistry4, cloudStorageRef, contextRef, preferences2, 1);
        this.fileSearchIndex = lm.a_2.a(new ServiceFactory(context3, contextRef, sessionManagerRef, cloudStorageRef, this.searchService, 3));
        zn.a_2 sessionManagerRef2 = this.sessionManager;
        zn.a_2 fileStore7 = component.fileStore;
        // Reads fileSearchIndex, so it must follow it.
        this.tabsRouter = new ServiceProvider(sessionManagerRef2, this.fileSearchIndex, fileStore7, 3);
        // Passes this while still under construction. Only fields assigned before this point are
        // safe for its get() to read.
        this.lazyFactory = new LazyValueFactory(0, this);
        zn.a_2 toolRegistry5 = component.toolRegistry;
        this.cacheStore = lm.a_2.a(new ServiceProvider(this.cloudStorage, sessionManagerRef2, toolRegistry5, 2));
        zn.a_2 cacheLazy8 = component.cacheLazy;
        this.thumbnailLoader = lm.a_2.a(new app.di.ServiceFactory(this.cloudStorage, cacheLazy8, 5));
        zn.a_2 cacheLazy9 = component.cacheLazy;
        zn.a_2 repositorySource3 = component.repository;
        this.previewLoader = lm.a_2.a(new app.di.ServiceFactory(cacheLazy9, repositorySource3, 6));
        lm.c_2 context4 = component.context;
        zn.a_2 cacheLazy10 = component.cacheLazy;
        zn.a_2 recentFileSourceRef = this.recentFileSource;
        zn.a_2 preferences3 = component.preferences;
        zn.a_2 cloudStorageRef3 = this.cloudStorage;
        zn.a_2 storeHolderRef = this.storeHolder;
        zn.a_2 sessionManagerRef3 = this.sessionManager;
        ServiceProvider tabsRouterRef = this.tabsRouter;
        zn.a_2 toolRegistry6 = component.toolRegistry;
        zn.a_2 jsonMapper = component.jsonMapper;
        zn.a_2 xmlMapper = component.xmlMapper;
        zn.a_2 notifier = component.notifier;
        zn.a_2 lazyProviderRef = this.lazyFactory;
        zn.a_2 timer2 = component.timer;
        zn.a_2 clipboard = component.clipboard;
        zn.a_2 geometry = component.geometry;
        zn.a_2 repositorySource4 = component.repository;
        zn.a_2 fileStore8 = component.fileStore;
        zn.a_2 cacheStoreRef = this.cacheStore;
        zn.a_2 colorPalette = component.colorPalette;
        zn.a_2 prefsRef = component.preferences;
        zn.a_2 acadDmSourceRef = this.acadDmSource;
        zn.a_2 fileSearchIndexRef = this.fileSearchIndex;
        zn.a_2 shareLinkSourceRef = this.shareLinkSource;
        zn.a_2 thumbnailLoaderRef = this.thumbnailLoader;
        zn.a_2 pageLoader = component.pageLoader;
        zn.a_2 previewLoaderRef = this.previewLoader;
        // Takes 28 suppliers, among them tabsRouter, cacheStore, thumbnailLoader and
        // previewLoader. All of them must already be assigned at this point.
        this.documentRouter = new EditorPresenterFactory(context4, cacheLazy10, recentFileSourceRef, preferences3, cloudStorageRef3, storeHolderRef, sessionManagerRef3, tabsRouterRef, toolRegistry6, jsonMapper, xmlMapper, notifier, lazyProviderRef, this.crashReporter, timer2, clipboard, geometry, repositorySource4, fileStore8, cacheStoreRef, colorPalette, prefsRef, acadDmSourceRef, fileSearchIndexRef, shareLinkSourceRef, thumbnailLoaderRef, pageLoader, previewLoaderRef);
        zn.a_2 searchSource = component.searchSource;
        CommonSingletonFactory singletonFactory = component.singletonFactory;
        // singletonFactory is the app component's CommonSingletonFactory, passed as is.
        this.fileTracker = new app.analytics.CompositeFactory(context4, cacheStoreRef, sessionManagerRef3, fileStore8, toolRegistry6, cloudStorageRef3, fileSearchIndexRef, searchSource, singletonFactory, 1);
        this.licenseChecker = new PaletteServiceFactory(sessionManagerRef3, 9);
        this.permissionChecker = new ServiceProvider(repositorySource4, cacheLazy10, fileStore8, 7);
        zn.a_2 drawingService2 = component.drawingService;
        this.fileDownloader = new app.actions.DependencyProvider(context4, cacheLazy10, fileStore8, drawingService2, repositorySource4, preferences3, 2);
        // Reads acadDmSource; the result is kept only inside featureFlags.
        zn.a_2 featureFlagsSource = lm.a_2.a(new app.di.ServiceFactory(module, acadDmSourceRef, toolRegistry6, 8));
        this.featureFlags = new PaletteServiceFactory(featureFlagsSource, 19);
        zn.a_2 toolRegistry7 = component.toolRegistry;
        this.analyticsTracker = lm.a_2.a(new SyncListenerFactory(this.cloudStorage, toolRegistry7, this.uriProvider));
        zn.a_2 cacheLazy11 = component.cacheLazy;
        zn.a_2 toolRegistry8 = component.toolRegistry;
        zn.a_2 repositorySource5 = component.repository;
        zn.a_2 preferences4 = component.preferences;
        zn.a_2 clock3 = component.clock;
        zn.a_2 fileStore9 = component.fileStore;
        this.networkMonitor = lm.a_2.a(new app.xrefs.ServiceProviderFactory(cacheLazy11, toolRegistry8, repositorySource5, preferences4, this.acadDmSource, clock3, fileStore9, 2));
        lm.c_2 context5 = component.context;
        zn.a_2 cacheLazy12 = component.cacheLazy;
        this.connectivityChecker = lm.a_2.a(new app.di.ServiceFactory(context5, cacheLazy12, 0));
        zn.a_2 cacheLazy13 = component.cacheLazy;
        zn.a_2 toolRegistry9 = component.toolRegistry;
        zn.a_2 repositorySource6 = component.repository;
        zn.a_2 preferences5 = component.preferences;
        // Local only: it is passed to screenCoordinator and nowhere else.
        zn.a_2 acadDmFactory = lm.a_2.a(new ServiceFactory(cacheLazy13, toolRegistry9, repositorySource6, preferences5, this.acadDmSource, 4));
        PaletteServiceFactory sessionPalette = new PaletteServiceFactory(this.sessionManager, 5);
        // Built after networkMonitor, connectivityChecker, analyticsTracker and the loaders, all
        // of which it takes as inputs.
        this.screenCoordinator = new SourcesComponentProvider(this.networkMonitor, component.context, component.sourcesProvider, component.fontLoader, component.cacheLazy, this.connectivityChecker, component.auth, component.account, component.userProfile, component.featureFlags, component.preferences, this.sessionManager, this.cloudStorage, this.storeHolder, component.toolRegistry, this.analyticsTracker, component.drawingService, acadDmFactory, this.recentFileSource, component.fileStore, component.stringLoader, this.crashReporter, component.colorPalette, component.documentLoader, sessionPalette, this.acadDmSource, component.sessionStore, this.fileSearchIndex, this.cacheStore, component.repository, this.previewLoader, this.thumbnailLoader, component.notifier, this.shareLinkSource);
        // No other provider in this constructor reads these last three fields, so their position
        // does not affect the others.
        this.environmentKey = lm.c_2.a(environmentKeyName);
        this.crashlyticsProvider = lm.a_2.a(new NetworkProvider(0, module));
        this.searchUriProvider = lm.a_2.a(new NetworkProvider(1, module));
        this.surveyBannerProvider = this.networkMonitor;
        this.syncAnalyticsProvider = this.cacheStore;
        this.cloudFileProvider = this.analyticsTracker;
        this.fileManagerProvider = this.sessionManager;
        this.trialBannerProvider = this.connectivityChecker;
        this.cloudStorageProvider = this.cloudStorage;
        this.recentItemProvider = this.fileSearchIndex;
        this.offlineFileProvider = this.previewLoader;
        this.featureFlagManagerProvider = (zn.a_2) component.repository;
    }
}
