/*
 * Builds the app's dependency graph once, in the constructor, from the module, the Android context
 * and the application object. Most services are providers wrapped by Providers.lazy. Later
 * providers are built from earlier ones, so the fields form a chain that runs from the context and
 * module up to the view-model factories. Other components read these fields directly;
 * ViewModelComponent, for one, hands them to its factories. createServices maps two view models to
 * their factories, cache reads the account store, and inject sets the fields of the older web
 * sign-in screen.
 */
package app.dependencies;

import android.content.Context;

import app.account.AccountStore;
import app.account.AccountStoreProvider;
import app.analytics.DateUtils2;
import app.analytics.ModuleProvider;
import app.analytics.ServiceFactory;
import app.cad.canvas.ViewModelFactory;
import app.canvas.TaskQueueHolder;
import app.console.ui.PaletteServiceFactory;
import app.di3.AppModule;
import app.infobar.InfoBarDefaults;
import app.pricing.ServiceProvider;
import app.settings.flags.FeatureFlagsViewModel;
import app.signin.GraphFactory;
import app.signin.SignInViewModel;
import app.storage.StorageProvider;

import com.evrinex.autocadws.AutocadApplication;

import inject.Injector;
import inject.Providers;

import javax.inject.Provider;

import maps.MapFactory;

import preconditions.MapChecks;

public final class AppComponent {

    public final AppComponent self = this;
    /**
     * The signed-in user's session graph (serviceHolder.serviceComponent), null before sign-in.
     */
    public final app.injection.ComponentHolder serviceHolder = new app.injection.ComponentHolder();
    /**
     * The context and the application are wrapped with Injector.of and passed to factories
     * alongside the providers.
     */
    public final Injector context;
    public final Provider cacheLazy;
    public final Provider fileStore;
    public final Provider networkClient;
    public final Provider repository;
    public final Provider database;
    public final Provider sessionStore;
    public final Injector appContext;
    public final Provider preferences;
    public final Provider storage;
    public final Provider dispatcher;
    public final Provider scheduler;
    public final Provider sourcesProvider;
    public final Provider toolRegistry;
    public final Provider drawingService;
    public final Provider settings;
    public final Provider pageLoader;
    public final Provider documentLoader;
    /**
     * Not a provider but a factory instance; createServices and ViewModelComponent both register
     * it for FeatureFlagsViewModel.
     */
    public final PaletteServiceFactory analytics;
    public final Provider trackers;
    public final Provider exporter;
    public final Provider importer;
    public final Provider sync;
    public final Provider auth;
    public final Provider account;
    public final Provider userProfile;
    public final Provider featureFlags;
    public final Provider logger;
    public final Provider clock;
    public final Provider jsonMapper;
    public final Provider xmlMapper;
    public final Provider clipboard;
    public final Provider geometry;
    public final Provider colorPalette;
    public final Provider tracer;
    public final Provider imageLoader;
    public final Provider fontLoader;
    public final Provider stringLoader;
    public final javax.inject.Provider<app.canvas.EngineSessionHolder> licenseChecker;
    /**
     * Likewise a direct factory, registered for SignInViewModel in both view-model maps; it is
     * built from thirteen inputs assigned above it in the constructor.
     */
    public final GraphFactory graph;
    public final CommonSingletonFactory viewHelper;
    public final Provider timer;
    public final Provider jobRunner;
    public final Provider notifier;
    public final Provider jobQueue;
    public final Provider uploader;
    // Typed views of the providers above, under the names the screens and view-model factories
    // read them by.
    public final javax.inject.Provider<AccountStore> accountStore;
    public final javax.inject.Provider<AccountStore> accountStoreProvider;
    public final javax.inject.Provider<app.analytics.NetworkMonitor> networkMonitorProvider;
    public final javax.inject.Provider<app.preferences2.PreferenceStorage> preferencesProvider;
    public final javax.inject.Provider<app.analytics.AnalyticsReporter> analyticsProvider;
    public final javax.inject.Provider<app.analytics.AnalyticsReporter> analyticsManagerProvider;
    public final javax.inject.Provider<app.analytics.AnalyticsReporter> analyticsReporterProvider;
    public final javax.inject.Provider<app.analytics.SystemWrapper> infoBarProvider;
    public final javax.inject.Provider<app.infobar.InfoBarMessageManager> notifierProvider;

    /**
     * The order of assignments follows the dependencies: a provider handed to a factory must be
     * assigned above it. Java enforces this for these final fields, so moving a line above one of
     * its inputs stops the class compiling. The sourcesProvider lambda is different, because it
     * reads its field later, at get time.
     */
    public AppComponent(AppModule module, Context context, AutocadApplication app) {
        this.context = Injector.of(context);
        // LazyValueFactory receives this while the constructor is still running, so the cacheLazy
        // provider holds a reference to a partly built component.
        LazyValueFactory componentProvider = new LazyValueFactory(1, this);
        this.cacheLazy = Providers.lazy(new AccountStoreProvider(this.context, componentProvider));
        // storeSource, like the other local providers, is not kept as a field; it only feeds
        // repository.
        Provider storeSource = Providers.lazy(
                new PaletteServiceFactory(this.context, 7));
        this.repository = Providers.lazy(
                new AppServiceFactory(module, storeSource, 7));
        this.database = Providers.lazy(
                new AppServiceFactory(module, this.context, 4));
        // database feeds registrySource, which together with database and repository feeds
        // sessionSource, which in turn is what sessionStore wraps; none of these intermediate
        // providers is stored.
        Provider registrySource = Providers.lazy(
                new app.di.ServiceFactory(module, this.context, this.database, 10));
        Provider sessionSource = Providers.lazy(
                new ServiceProvider(registrySource, this.database, this.repository, 4));
        this.sessionStore = Providers.lazy(
                new AppServiceFactory(module, sessionSource, 8));
        this.appContext = Injector.of(app);
        this.preferences = Providers.lazy(
                new PaletteServiceFactory(this.context, 8));
        // storageFactory is not wrapped itself; StorageProvider takes it, and only that result is
        // wrapped as fileStore.
        AppServiceFactory storageFactory = new AppServiceFactory(module, this.context, 9);
        this.fileStore = Providers.lazy(
                new StorageProvider(2, storageFactory));
        this.networkClient = Providers.lazy(
                new AppServiceFactory(module, this.context, 2));
        this.dispatcher = Providers.lazy(
                new CommonSingletonFactory(module, 0));
        this.scheduler = Providers.lazy(
                new ModuleProvider(8, module));
        // The environment's Oxygen endpoint, which the cloud sources' view model signs in against.
        this.sourcesProvider = Providers.lazy(
                () -> ((com.evrinex.autocad.services.common.Environment) this.scheduler.get()).getOxygenEndpoint());
        this.drawingService = Providers.lazy(
                new PaletteServiceFactory(module, this.scheduler, 10));
        // toolRegistry takes nine inputs, so each of them must be assigned above it; it is also
        // exposed later under three analytics names.
        this.toolRegistry = Providers.lazy(
                new ServiceFactory(this.context, this.appContext, this.preferences, this.cacheLazy, this.fileStore, this.networkClient, this.dispatcher, this.drawingService, this.repository, 0));
        this.settings = Providers.lazy(
                new ServiceProvider(module, this.context, this.scheduler, this.drawingService));
        this.pageLoader = Providers.lazy(
                new AppServiceFactory(module, this.scheduler, 0));
        this.documentLoader = Providers.lazy(
                new app.di.ServiceFactory(this.settings, this.cacheLazy, 2));
        Provider defaultsProvider = Providers.lazy(
                DateUtils2.firstProvider);
        // exporter depends on documentLoader, which depends on settings, so these three must stay
        // in this order.
        this.exporter = Providers.lazy(
                new app.blockpalette.ServiceFactory(this.context, this.preferences, this.repository, this.documentLoader, defaultsProvider, 2));
        this.importer = Providers.lazy(
                new PaletteServiceFactory(module, this.context, 13));
        Provider exportSource = Providers.lazy(
                new PaletteServiceFactory(module, this.context, 12));
        // exportSource feeds trackerSource, which only graph uses.
        Provider trackerSource = Providers.lazy(
                new app.di.ServiceFactory(exportSource, this.repository, 4));
        this.graph = new GraphFactory(this.context, this.cacheLazy, this.repository, this.sessionStore, this.toolRegistry, this.settings, this.pageLoader, this.fileStore, this.preferences, this.exporter, this.importer, this.drawingService, trackerSource);
        this.analytics = new PaletteServiceFactory(this.repository, 18);
        this.tracer = Providers.lazy(
                new ServiceProviderFactory(module, this.settings, this.scheduler, 0));
        this.sync = Providers.lazy(
                new ServiceProviderFactory(module, this.settings, this.scheduler, 2));
        this.uploader = Providers.lazy(
                new PaletteServiceFactory(module, this.settings, 11));
        this.logger = Providers.lazy(
                new PaletteServiceFactory(module, this.settings, 15));
        this.account = Providers.lazy(
                new AppServiceFactory(module, this.context, 3));
        this.userProfile = Providers.lazy(
                new AppServiceFactory(module, this.context, 5));
        this.featureFlags = Providers.lazy(
                new AppServiceFactory(module, this.context, 1));
        this.auth = Providers.lazy(
                new PaletteServiceFactory(module, this.context, 14));
        this.timer = Providers.lazy(
                new ServiceProviderFactory(module, this.settings, this.scheduler, 1));
        this.jsonMapper = Providers.lazy(
                new ModuleProvider(10, module));
        this.xmlMapper = Providers.lazy(
                new PaletteServiceFactory(this.context, 2));
        this.clock = Providers.lazy(
                DateUtils2.secondProvider);
        this.jobRunner = Providers.lazy(
                new ModuleProvider(9, module));
        this.jobQueue = Providers.lazy(
                new app.di.ServiceFactory(module, this.context, this.jobRunner, 9));
        // The cast turns the raw provider into a typed one without a check; a value of another
        // type would surface only when a caller uses its get result as an EngineSessionHolder.
        this.licenseChecker = (javax.inject.Provider) Providers.lazy(
                TaskQueueHolder.PROVIDER_FOUR);
        this.clipboard = Providers.lazy(
                TaskQueueHolder.PROVIDER_THREE);
        Provider poolProvider = Providers.lazy(
                InfoBarDefaults.sharedPool);
        this.notifier = Providers.lazy(
                new app.di.ServiceFactory(poolProvider, this.repository, 11));
        this.colorPalette = Providers.lazy(
                new PaletteServiceFactory(this.context, 1));
        this.geometry = Providers.lazy(
                new PaletteServiceFactory(this.context, 4));
        this.trackers = Providers.lazy(
                DateUtils2.thirdProvider);
        this.imageLoader = Providers.lazy(
                new AppServiceFactory(module, this.context, 6));
        this.viewHelper = new CommonSingletonFactory(module, 1);
        this.fontLoader = Providers.lazy(
                new PaletteServiceFactory(module, this.scheduler, 16));
        this.storage = Providers.lazy(
                new PaletteServiceFactory(module, this.scheduler, 17));
        this.stringLoader = Providers.lazy(
                new PaletteServiceFactory(this.context, 6));
        // These are aliases, not new providers. accountStore and accountStoreProvider are the
        // cacheLazy object, and the three analytics names are the toolRegistry object.
        // networkMonitorProvider, preferencesProvider and notifierProvider reuse fileStore,
        // preferences and notifier, so a get through either name calls the same provider.
        this.accountStore = (javax.inject.Provider) this.cacheLazy;
        this.accountStoreProvider = this.accountStore;
        this.networkMonitorProvider = (javax.inject.Provider) this.fileStore;
        this.preferencesProvider = (javax.inject.Provider) this.preferences;
        this.analyticsProvider = (javax.inject.Provider) this.toolRegistry;
        this.analyticsManagerProvider = this.analyticsProvider;
        this.analyticsReporterProvider = this.analyticsProvider;
        // infoBarProvider is the one typed view built fresh here rather than aliased.
        this.infoBarProvider = (javax.inject.Provider) Providers.lazy(new ModuleProvider(2, module));
        this.notifierProvider = (javax.inject.Provider) this.notifier;
    }

    /**
     * Goes through cacheLazy on each call and casts the result, so whatever cacheLazy's factory
     * yields must be an AccountStore.
     */
    public final AccountStore cache() {
        return (AccountStore) this.cacheLazy.get();
    }

    /**
     * Builds a view-model factory from a two-entry map. The array passed to MapFactory.create
     * alternates key and value, so SignInViewModel maps to graph and FeatureFlagsViewModel maps to
     * analytics. Both pairs go through MapChecks.checkEntry first, and
     * ViewModelComponent.createViewModels repeats them in its larger map.
     */
    public final ViewModelFactory createServices() {
        MapChecks.checkEntry(SignInViewModel.class, this.graph);
        MapChecks.checkEntry(FeatureFlagsViewModel.class, this.analytics);
        MapFactory vmMap = MapFactory.create(2, new Object[]{SignInViewModel.class, this.graph, FeatureFlagsViewModel.class, this.analytics}, null);
        return new ViewModelFactory(3, vmMap);
    }

    /**
     * The older web sign-in screen's services: the web sign-in and the app's preferences. Its
     * services' sign-in (AcadAuth), analytics session (static) and trial store are not held here,
     * and nothing of the screen reads them.
     */
    public final void inject(com.evrinex.autocadws.view.activities.WebLoginAccountActivity activity) {
        // The screen's application is cast to the app's Application class to read its preferences,
        // so the activity must run under that application; each call makes a new LoginManager.
        activity.loginManager = new com.client.app.services.cloud.login.LoginManager();
        activity.userPrefs = ((AutocadApplication) activity.getApplication()).getPreferences();
    }
}
