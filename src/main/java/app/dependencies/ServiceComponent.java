/*
 * Builds the session-level object graph on top of an AppComponent and exposes it to screens. The
 * constructor makes each provider from the module, the session, store and environment key names,
 * and from providers built earlier here or held by the app component; most are wrapped by
 * Providers.lazy. Order matters. The account store, cache directories and cloud storage come
 * first, followed by the repository and session manager that most later factories take.
 * buildServiceRegistry maps view model classes to the factory fields, and the typed provider
 * fields give the same providers to callers that read them by type.
 */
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

import inject.Injector;
import inject.Providers;

import javax.inject.Provider;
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
import app.ui.support.SupportViewModel;

public final class ServiceComponent implements ComponentContract {
    /**
     * Always this. When LazyValueFactory kind 0 runs get, it reads this field together with
     * appComponent to build a ComponentHolder.
     */
    public final ServiceComponent selfReference;
    public final AppComponent     appComponent;
    /**
     * Made from the sessionKeyName argument. It feeds the account store and the ServiceFactory
     * behind recentFileSource.
     */
    public final Injector sessionKey;
    public final Provider        sessionStore;
    /**
     * ServiceProviderFactory kind 3, so its get returns a CloudStorage rooted at the directory
     * that CacheDirectoryProvider kind 1 derives from the session store.
     */
    public final Provider        cloudStorage;
    public final Provider        storeHolder;
    public final Provider        crashReporter;
    public final Provider        uriProvider;
    public final Provider        repository;
    public final Provider        searchService;
    public final Provider        sessionManager;
    public final ServiceFactory       syncScheduler;
    public final app.di.ServiceFactory configProvider;
    public final Provider        cloudFileSource;
    public final Provider        recentFileSource;
    public final Provider        shareLinkSource;
    public final Provider        acadDmSource;
    public final SubscriptionServiceProvider fileRegistry;
    public final app.actions.ServiceProvider documentIndex;
    public final Provider        fileSearchIndex;
    public final ServiceProvider tabsRouter;
    /**
     * Kind 0 over this component. EditorPresenterFactory receives it, and each get yields a new
     * ComponentHolder of this component.
     */
    public final LazyValueFactory    lazyFactory;
    public final Provider        cacheStore;
    public final Provider        thumbnailLoader;
    public final Provider        previewLoader;
    public final EditorPresenterFactory documentRouter;
    public final app.analytics.ServiceFactory fileTracker;
    public final PaletteServiceFactory licenseChecker;
    public final ServiceProvider       permissionChecker;
    public final app.actions.ServiceProvider fileDownloader;
    public final PaletteServiceFactory featureFlags;
    public final Provider        analyticsTracker;
    public final Provider        networkMonitor;
    public final Provider        connectivityChecker;
    public final SourcesComponentProvider screenCoordinator;
    public final Injector environmentKey;
    public final Provider        crashlyticsProvider;
    public final Provider        searchUriProvider;
    // Typed views of the providers above, under the names the screens and view-model factories
    // read them by.
    public final javax.inject.Provider<app.survey.SurveyBannerViewModel> surveyBannerProvider;
    public final javax.inject.Provider<app.cloud2.OfflineFileManager> syncAnalyticsProvider;
    public final javax.inject.Provider<app.cloud2.SyncAnalyticsListener> cloudFileProvider;
    public final javax.inject.Provider<app.cloud2.CloudFileManager> fileManagerProvider;
    public final javax.inject.Provider<app.di.TrialBannerManager> trialBannerProvider;
    public final javax.inject.Provider<com.evrinex.autocad.crosscloudfs.core.CloudStorage> cloudStorageProvider;
    public final javax.inject.Provider<app.cloud2.RecentItemManager> recentItemProvider;
    public final javax.inject.Provider<app.cloud2.ForegroundSyncScheduler> offlineFileProvider;
    public final javax.inject.Provider<app.settings.flags.FeatureFlagManager> featureFlagManagerProvider;
    /** The Autodesk sign-in API of the app graph, which the cloud screens need before they show. */
    public final javax.inject.Provider autodeskAuthApi;
    public final javax.inject.Provider<app.cloud2.RecentItemManager> recentFileIndex;
    public final javax.inject.Provider<app.analytics.FabricStartup> nativeInitializerProvider;
    /**
     * Each get returns the single screenCoordinator built by the constructor.
     */
    public final javax.inject.Provider<SourcesComponentProvider> cloudSourcesViewModelFactory;

    /** The sign-in API of the signed-in account (the application graph's AcadAuth). */
    public final com.evrinex.autocad.services.auth.AcadAuth getAutodeskAuthApi() {
        // Casts whatever the app component's settings provider yields. The same provider backs the
        // typed auth field, fileDownloader, the ServiceFactory behind recentFileSource and
        // screenCoordinator.
        return (com.evrinex.autocad.services.auth.AcadAuth) appComponent.settings.get();
    }

    /** A pricing plan card's analytics reporter. */
    public final void inject(com.evrinex.autocadws.ui.subscription.PricingPlanView view) {
        // The provider is read on every call, so each injected view gets what it returns at that
        // moment; a null view throws NullPointerException.
        view.analyticsManager = appComponent.analyticsManagerProvider.get();
    }

    // Maps each view model class to the factory that creates it.
    public final ViewModelFactory buildServiceRegistry() {
        // 13 matches the thirteen entries put below; adding a view model means raising both.
        preconditions.MapChecks.checkNonNegative(13, "expectedSize");
        builders.MapBuilder builder = new builders.MapBuilder(13);
        Class<SignInViewModel> installListenerClass = SignInViewModel.class;
        AppComponent component = appComponent;
        // SignInViewModel and FeatureFlagsViewModel take factories from the app component; the
        // other eleven come from this component.
        builder.put(installListenerClass, component.graph);
        builder.put(FeatureFlagsViewModel.class, component.analytics);
        builder.put(SettingsViewModel.class, syncScheduler);
        builder.put(IxvaRexViewModel.class, configProvider);
        builder.put(PricingViewModel.class, fileRegistry);
        builder.put(ItemActionViewModel.class, documentIndex);
        builder.put(DrawingViewModel.class, documentRouter);
        builder.put(SearchViewModel.class, fileTracker);
        builder.put(FilePickerViewModel.class, licenseChecker);
        builder.put(SupportViewModel.class, permissionChecker);
        builder.put(ContactSupportViewModel.class, fileDownloader);
        builder.put(TrialOnBoardingViewModel.class, featureFlags);
        // The folder screen's delete dialog: the item's removal through the session's files.
        builder.put(app.browser.FileBrowserViewModel.class, (javax.inject.Provider) () -> new app.browser.FileBrowserViewModel((app.cloud2.CloudFileManager) sessionManager.get(),
                (app.analytics.AnalyticsReporter) component.toolRegistry.get(), (app.analytics.NetworkMonitor) component.fileStore.get(), new app.cloud2.CoroutinesDispatcherProvider()));
        // The last entry differs from the rest. Its lambda builds a new FileBrowserViewModel and a
        // fresh CoroutinesDispatcherProvider on each get, reading the session manager and the app
        // component's toolRegistry and fileStore at that time.
        maps.MapFactory registry = builder.build();
        return new ViewModelFactory(3, registry);
    }

    /**
     * Providers are built in dependency order, each after every provider it takes. Reading a
     * this.field before its assignment yields null, so moving a line above its inputs would hand a
     * factory null.
     */
    public ServiceComponent(AppComponent component, AppModule module, String sessionKeyName, String storeKeyName, String environmentKeyName) {
        this.selfReference = this;
        this.appComponent = component;
        this.sessionKey = Injector.of(sessionKeyName);
        Injector context = component.context;
        // The cache directories, the store holder and, through them, cloud storage, the repository
        // and the session manager all descend from this account store.
        this.sessionStore = Providers.lazy(new AccountStoreProvider(module, context, this.sessionKey));
        // Local only: kind 1 over the session store gives the directory cloud storage is rooted
        // in. The same class makes storeHolder with kind 0 over the session store, and
        // searchService and cloudFileSource with kinds 3 and 2 over storeHolder.
        Provider cacheDirectory = Providers.lazy(new CacheDirectoryProvider(module, this.sessionStore, 1));
        Injector context1 = component.context;
        // context1 and cacheDirectory reach ServiceProviderFactory's default branch as the Context
        // and the File, in that order.
        this.cloudStorage = Providers.lazy(new ServiceProviderFactory(module, context1, cacheDirectory, 3));
        this.storeHolder = Providers.lazy(new CacheDirectoryProvider(module, this.sessionStore, 0));
        this.crashReporter = Providers.lazy(new SecondObjectFactoryProvider(module));
        this.uriProvider = Providers.lazy(new ObjectFactoryProvider(module));
        // Needs all five session providers above plus many app-level ones, so it cannot move
        // earlier. The arguments are positional and mostly plain Provider, so a swap would still
        // compile.
        this.repository = Providers.lazy(new StorageProviderFactory(this.cloudStorage, component.cacheLazy, this.sessionStore, this.storeHolder, component.fileStore, component.tracer, component.sync, component.uploader, component.logger, component.account, component.userProfile, component.featureFlags, component.auth, component.timer, component.jsonMapper, this.crashReporter, this.uriProvider));
        this.searchService = Providers.lazy(new CacheDirectoryProvider(module, this.storeHolder, 3));
        // Comes after the repository and searchService, both of which it takes.
        // fileManagerProvider and the FileBrowserViewModel lambda read it as a CloudFileManager.
        this.sessionManager = Providers.lazy(new app.xrefs.ServiceProviderFactory(component.cacheLazy, this.repository, component.fileStore, component.colorPalette, this.cloudStorage, this.storeHolder, this.searchService, 1));
        Injector context2 = component.context;
        Provider cacheLazy = component.cacheLazy;
        Provider localLazy = this.sessionManager;
        Provider toolRegistry = component.toolRegistry;
        Provider fileStore = component.fileStore;
        // Kept as the factory itself, not through Providers.lazy; buildServiceRegistry puts it
        // under SettingsViewModel.
        this.syncScheduler = new ServiceFactory(context2, cacheLazy, localLazy, toolRegistry, fileStore, 5);
        Provider preferences = component.preferences;
        // Registered for IxvaRexViewModel.
        this.configProvider = new app.di.ServiceFactory(preferences, toolRegistry, 7);
        this.cloudFileSource = Providers.lazy(new CacheDirectoryProvider(module, this.storeHolder, 2));
        // Used only by the ServiceFactory below, which backs recentFileSource.
        Injector storeKey = Injector.of(storeKeyName);
        Provider drawingService = component.settings;
        Provider dispatcher = component.scheduler;
        Provider repositorySource = component.repository;
        ServiceFactory serviceFactory = new ServiceFactory(module, drawingService, dispatcher, this.sessionKey, storeKey, repositorySource);
        Provider cacheLazy4 = component.cacheLazy;
        Provider fileStore4 = component.fileStore;
        this.recentFileSource = Providers.lazy(new PropertiesPaletteFactory(cacheLazy4, fileStore4, this.cloudFileSource, serviceFactory, 2));
        Provider fileStore5 = component.fileStore;
        Provider toolRegistry2 = component.toolRegistry;
        Provider jobQueue = component.jobQueue;
        Provider jobRunner = component.jobRunner;
        // Local because shareLinkSource is its only consumer.
        Provider recentFileLazy = Providers.lazy(new ServiceFactory(fileStore5, toolRegistry2, this.recentFileSource, jobRunner, jobQueue, 1));
        Provider cacheLazy5 = component.cacheLazy;
        Provider toolRegistry3 = component.toolRegistry;
        this.shareLinkSource = Providers.lazy(new ServiceProvider(cacheLazy5, toolRegistry3, recentFileLazy, 0));
        Provider cacheLazy6 = component.cacheLazy;
        Provider clock = component.clock;
        // acadDmSource feeds fileRegistry, documentRouter, networkMonitor, screenCoordinator and
        // the locals featureFlagsSource and acadDmFactory, so it must exist before all of them.
        this.acadDmSource = Providers.lazy(new ServiceProvider(this.recentFileSource, cacheLazy6, clock, 5));
        Injector context3 = component.context;
        Provider cacheLazy7 = component.cacheLazy;
        Provider toolRegistry4 = component.toolRegistry;
        Provider preferences2 = component.preferences;
        Provider clock2 = component.clock;
        Provider fileStore6 = component.fileStore;
        Provider repositorySource2 = component.repository;
        // Registered for PricingViewModel. It takes recentFileSource, shareLinkSource and
        // acadDmSource, all built above.
        this.fileRegistry = new SubscriptionServiceProvider(context3, cacheLazy7, toolRegistry4, preferences2, this.recentFileSource, clock2, this.shareLinkSource, fileStore6, repositorySource2, this.acadDmSource);
        Provider sessionManagerRef = this.sessionManager;
        Provider cloudStorageRef = this.cloudStorage;
        Provider contextRef;
        // contextRef holds the app component's cacheLazy, which documentIndex (registered for
        // ItemActionViewModel) and fileSearchIndex receive.
        contextRef = cacheLazy7;
        this.documentIndex = new app.actions.ServiceProvider(context3, sessionManagerRef, toolRegistry4, cloudStorageRef, contextRef, preferences2, 1);
        // Backs both recentItemProvider and recentFileIndex. tabsRouter takes it, so it must be
        // built before tabsRouter.
        this.fileSearchIndex = Providers.lazy(new ServiceFactory(context3, contextRef, sessionManagerRef, cloudStorageRef, this.searchService, 3));
        Provider sessionManagerRef2 = this.sessionManager;
        Provider fileStore7 = component.fileStore;
        this.tabsRouter = new ServiceProvider(sessionManagerRef2, this.fileSearchIndex, fileStore7, 3);
        // Passing this mid-construction works because LazyValueFactory's constructor only stores
        // the reference. Its get reads appComponent and selfReference later, once both are
        // assigned.
        this.lazyFactory = new LazyValueFactory(0, this);
        Provider toolRegistry5 = component.toolRegistry;
        this.cacheStore = Providers.lazy(new ServiceProvider(this.cloudStorage, sessionManagerRef2, toolRegistry5, 2));
        Provider cacheLazy8 = component.cacheLazy;
        this.thumbnailLoader = Providers.lazy(new app.di.ServiceFactory(this.cloudStorage, cacheLazy8, 5));
        Provider cacheLazy9 = component.cacheLazy;
        Provider repositorySource3 = component.repository;
        this.previewLoader = Providers.lazy(new app.di.ServiceFactory(cacheLazy9, repositorySource3, 6));
        Injector context4 = component.context;
        Provider cacheLazy10 = component.cacheLazy;
        Provider recentFileSourceRef = this.recentFileSource;
        Provider preferences3 = component.preferences;
        Provider cloudStorageRef3 = this.cloudStorage;
        Provider storeHolderRef = this.storeHolder;
        Provider sessionManagerRef3 = this.sessionManager;
        ServiceProvider tabsRouterRef = this.tabsRouter;
        Provider toolRegistry6 = component.toolRegistry;
        // This local shadows the licenseChecker field. It holds the app component's provider,
        // while the field is set further down to a PaletteServiceFactory.
        javax.inject.Provider licenseChecker = component.licenseChecker;
        Provider xmlMapper = component.xmlMapper;
        Provider notifier = component.notifier;
        LazyValueFactory lazyProviderRef = this.lazyFactory;
        Provider trackers = component.trackers;
        Provider clipboard = component.clipboard;
        Provider geometry = component.geometry;
        Provider repositorySource4 = component.repository;
        Provider fileStore8 = component.fileStore;
        Provider cacheStoreRef = this.cacheStore;
        Provider colorPalette = component.colorPalette;
        Provider prefsRef = component.preferences;
        Provider acadDmSourceRef = this.acadDmSource;
        Provider fileSearchIndexRef = this.fileSearchIndex;
        Provider shareLinkSourceRef = this.shareLinkSource;
        Provider thumbnailLoaderRef = this.thumbnailLoader;
        Provider documentLoader = component.documentLoader;
        Provider previewLoaderRef = this.previewLoader;
        // Takes 28 positional arguments, and the app preferences provider goes in twice, as
        // preferences3 and prefsRef. Registered for DrawingViewModel.
        this.documentRouter = new EditorPresenterFactory(context4, cacheLazy10, recentFileSourceRef, preferences3, cloudStorageRef3, storeHolderRef, sessionManagerRef3, tabsRouterRef, toolRegistry6, licenseChecker, clipboard, notifier, lazyProviderRef, this.crashReporter, colorPalette, xmlMapper, geometry, repositorySource4, fileStore8, cacheStoreRef, trackers, prefsRef, acadDmSourceRef, fileSearchIndexRef, shareLinkSourceRef, thumbnailLoaderRef, documentLoader, previewLoaderRef);
        Provider searchSource = component.imageLoader;
        CommonSingletonFactory singletonFactory = component.viewHelper;
        // Registered for SearchViewModel. It is the only factory here given the app component's
        // imageLoader and its CommonSingletonFactory viewHelper.
        this.fileTracker = new app.analytics.ServiceFactory(context4, cacheStoreRef, sessionManagerRef3, fileStore8, toolRegistry6, cloudStorageRef3, fileSearchIndexRef, searchSource, singletonFactory, 1);
        // Assigns the field, not the local above. Registered for FilePickerViewModel.
        this.licenseChecker = new PaletteServiceFactory(sessionManagerRef3, 9);
        // This and fileDownloader below are registered for SupportViewModel and
        // ContactSupportViewModel.
        this.permissionChecker = new ServiceProvider(repositorySource4, cacheLazy10, fileStore8, 7);
        Provider drawingService2 = component.settings;
        this.fileDownloader = new app.actions.ServiceProvider(context4, cacheLazy10, fileStore8, drawingService2, repositorySource4, preferences3, 2);
        // Wrapped by Providers.lazy and then again by the PaletteServiceFactory registered for
        // TrialOnBoardingViewModel.
        Provider featureFlagsSource = Providers.lazy(new app.di.ServiceFactory(module, acadDmSourceRef, toolRegistry6, 8));
        this.featureFlags = new PaletteServiceFactory(featureFlagsSource, 19);
        Provider toolRegistry7 = component.toolRegistry;
        // cloudFileProvider is this same provider under a typed cast.
        this.analyticsTracker = Providers.lazy(new SyncListenerFactory(this.cloudStorage, toolRegistry7, this.uriProvider));
        Provider cacheLazy11 = component.cacheLazy;
        Provider toolRegistry8 = component.toolRegistry;
        Provider repositorySource5 = component.repository;
        Provider preferences4 = component.preferences;
        Provider clock3 = component.clock;
        Provider fileStore9 = component.fileStore;
        // Also the first argument of screenCoordinator and the object behind surveyBannerProvider.
        this.networkMonitor = Providers.lazy(new app.xrefs.ServiceProviderFactory(cacheLazy11, toolRegistry8, repositorySource5, preferences4, this.acadDmSource, clock3, fileStore9, 2));
        Injector context5 = component.context;
        Provider cacheLazy12 = component.cacheLazy;
        // trialBannerProvider is this same provider.
        this.connectivityChecker = Providers.lazy(new app.di.ServiceFactory(context5, cacheLazy12, 0));
        Provider cacheLazy13 = component.cacheLazy;
        Provider toolRegistry9 = component.toolRegistry;
        Provider repositorySource6 = component.repository;
        Provider preferences5 = component.preferences;
        // acadDmFactory and sessionPalette are locals used only by screenCoordinator.
        Provider acadDmFactory = Providers.lazy(new ServiceFactory(cacheLazy13, toolRegistry9, repositorySource6, preferences5, this.acadDmSource, 4));
        PaletteServiceFactory sessionPalette = new PaletteServiceFactory(this.sessionManager, 5);
        // Built after the other factories because it takes networkMonitor, connectivityChecker,
        // analyticsTracker and most other session providers. It reads fields directly rather than
        // through locals.
        this.screenCoordinator = new SourcesComponentProvider(this.networkMonitor, component.context, component.sourcesProvider, component.fontLoader, component.cacheLazy, this.connectivityChecker, component.account, component.userProfile, component.featureFlags, component.auth, component.preferences, this.sessionManager, this.cloudStorage, this.storeHolder, component.toolRegistry, this.analyticsTracker, component.settings, acadDmFactory, this.recentFileSource, component.fileStore, component.stringLoader, this.crashReporter, component.trackers, component.exporter, sessionPalette, this.acadDmSource, component.sessionStore, this.fileSearchIndex, this.cacheStore, component.repository, this.previewLoader, this.thumbnailLoader, component.notifier, this.shareLinkSource);
        this.environmentKey = Injector.of(environmentKeyName);
        this.crashlyticsProvider = Providers.lazy(new NetworkProvider(0, module));
        this.searchUriProvider = Providers.lazy(new NetworkProvider(1, module));
        // These casts are unchecked because generics are erased, so each typed field is the very
        // provider object on the right. An unexpected element type surfaces only as a
        // ClassCastException where a caller uses the result.
        this.surveyBannerProvider = (javax.inject.Provider) this.networkMonitor;
        this.syncAnalyticsProvider = (javax.inject.Provider) this.cacheStore;
        this.cloudFileProvider = (javax.inject.Provider) this.analyticsTracker;
        this.fileManagerProvider = (javax.inject.Provider) this.sessionManager;
        this.trialBannerProvider = (javax.inject.Provider) this.connectivityChecker;
        this.cloudStorageProvider = (javax.inject.Provider) this.cloudStorage;
        this.recentItemProvider = (javax.inject.Provider) this.fileSearchIndex;
        this.offlineFileProvider = (javax.inject.Provider) this.previewLoader;
        // This field and nativeInitializerProvider point at app component providers, repository
        // and exporter, not at session ones.
        this.featureFlagManagerProvider = (javax.inject.Provider) component.repository;
        this.autodeskAuthApi = component.settings;
        this.recentFileIndex = (javax.inject.Provider) this.fileSearchIndex;
        this.nativeInitializerProvider = (javax.inject.Provider) component.exporter;
        // A lambda rather than a cast, because screenCoordinator is not itself a Provider. The
        // lambda captures this, so get reads the final field.
        this.cloudSourcesViewModelFactory = () -> this.screenCoordinator;
    }
}
