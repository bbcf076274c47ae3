package app.di2;

import app.config.AnalyticsViewModel;

import app.consent.KtorUserConsentService;
import app.consent.UserConsentSource;

import android.content.Context;

import ao.o_2;

import bp.a0_2;
import bp.g1_2;

import c6.ClientHolder;

import analytics2.AnalyticsRepository;

import app.consent2.UserConsentRepository;

import app.session.ConfigSource;
import app.session.WebMessageRouter;

import app.setup.ConfigBlock;

import app.assistant.AssistantWebViewHolder;

import assistant.AssistantViewModel;

import g8.ConfigViewModel;

import app.consent3.ClientSetupBlock;
import app.consent3.StringSetupBlock;

import app.configuration.service.ConfigurationService;
import app.configuration.service.SourceHolder;

import app.async.ConfigRepository;

import logging.Logger;

import app.sketch.colors.SketchCallback;

import pm.HttpClient;
import pm.HttpClientConfig;

import po.Function2;

import app.checks.Intrinsics;
import app.checks.Reflection;

import app.session5.SessionController;
import app.session5.SessionHandle;
import app.session5.SessionManager;
import app.session5.SessionTracker;
import app.session5.SessionUseCase;

import t7.ArrayProvider;

import t8.DefaultStore;

import app.storage.StorageThresholdChecker;
import app.storage.TrackerViewModel;

import app.tracker.TrackerStepHandler;
import app.tracker.EventTrackerDatasource;

import app.analytics2.TrackerRepository;

import app.model.store.StateStore;

import app.auth3.AuthConstants;

import app.consent5.UserConsentViewModel;

/**
 * One instance per definition body; the id fixed at construction picks the body invoke runs. Every
 * body expects a su.Scope first and a pu.ParametersHolder second. A wrong type fails the cast, and
 * a null fails the not-null check before any lookup. The parameters holder is never read beyond
 * that check.
 */
public final class ServiceDefinitions implements Function2 {
    public final int id;

    public ServiceDefinitions(int id) {
        this.id = id;
    }

    // Koin definition bodies, selected by id.
    @Override
    public final Object invoke(Object object, Object obj2) {
        // Ids 0 to 28 have their own body. Any other id, negative ones included, falls to default
        // and yields a new DefaultStore.
        switch (this.id) {
            case 0:
                su.Scope scope = (su.Scope) object;
                pu.ParametersHolder parametersHolder = (pu.ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // Context must already be resolvable in the scope. The ClientHolder is built
                // around it with an empty wrapper array.
                Context context = (Context) scope.a(Reflection.getOrCreateKotlinClass(Context.class));
                Reflection.getOrCreateKotlinClass(StateStore.class);
                wrappers.Wrapper[] wrapperArr = new wrappers.Wrapper[0];
                return new ClientHolder(new com.launchdarkly.sdk.android.f_2(context, new ArrayProvider(wrapperArr)), null, 20);
            case 1:
                su.Scope scope2 = (su.Scope) object;
                pu.ParametersHolder parametersHolder2 = (pu.ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope2, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder2, "it");
                // Cases 1 to 6 check the receiver under the name $this$factory, the rest under
                // $this$single. Each call builds a new object over one resolved dependency.
                TrackerRepository trackerRepository = (TrackerRepository) scope2.a(Reflection.getOrCreateKotlinClass(TrackerRepository.class));
                return new TrackerViewModel(trackerRepository);
            case 2:
                su.Scope scope3 = (su.Scope) object;
                pu.ParametersHolder parametersHolder3 = (pu.ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope3, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder3, "it");
                UserConsentRepository userConsentRepository = (UserConsentRepository) scope3.a(Reflection.getOrCreateKotlinClass(UserConsentRepository.class));
                return new UserConsentViewModel(userConsentRepository);
            case 3:
                su.Scope scope4 = (su.Scope) object;
                pu.ParametersHolder parametersHolder4 = (pu.ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope4, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder4, "it");
                ConfigRepository configRepository = (ConfigRepository) scope4.a(Reflection.getOrCreateKotlinClass(ConfigRepository.class));
                return new ConfigViewModel(configRepository);
            case 4:
                su.Scope scope5 = (su.Scope) object;
                pu.ParametersHolder parametersHolder5 = (pu.ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope5, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder5, "it");
                WebMessageRouter webMessageRouter = (WebMessageRouter) scope5.a(Reflection.getOrCreateKotlinClass(WebMessageRouter.class));
                return new AssistantViewModel(webMessageRouter);
            case 5:
                su.Scope scope6 = (su.Scope) object;
                pu.ParametersHolder parametersHolder6 = (pu.ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope6, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder6, "it");
                SessionManager sessionManager = (SessionManager) scope6.a(Reflection.getOrCreateKotlinClass(SessionManager.class));
                return new SessionUseCase(sessionManager);
            case 6:
                su.Scope scope7 = (su.Scope) object;
                pu.ParametersHolder parametersHolder7 = (pu.ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope7, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder7, "it");
                AnalyticsRepository analyticsRepository = (AnalyticsRepository) scope7.a(Reflection.getOrCreateKotlinClass(AnalyticsRepository.class));
                return new AnalyticsViewModel(analyticsRepository);
            case 7:
                su.Scope scope8 = (su.Scope) object;
                pu.ParametersHolder parametersHolder8 = (pu.ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope8, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder8, "it");
                TrackerRepository trackerRepository2 = (TrackerRepository) scope8.a(Reflection.getOrCreateKotlinClass(TrackerRepository.class));
                return new SessionTracker(trackerRepository2);
            case 8:
                su.Scope scope9 = (su.Scope) object;
                pu.ParametersHolder parametersHolder9 = (pu.ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope9, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder9, "it");
                TrackerRepository trackerRepository3 = (TrackerRepository) scope9.a(Reflection.getOrCreateKotlinClass(TrackerRepository.class));
                DefaultStore defaultStore = (DefaultStore) scope9.a(Reflection.getOrCreateKotlinClass(DefaultStore.class));
                // SessionTracker is resolved from the scope, not built here, so SessionManager
                // gets the object the scope hands out for case 7.
                SessionTracker sessionTracker = (SessionTracker) scope9.a(Reflection.getOrCreateKotlinClass(SessionTracker.class));
                AnalyticsRepository analyticsRepository2 = (AnalyticsRepository) scope9.a(Reflection.getOrCreateKotlinClass(AnalyticsRepository.class));
                return new SessionManager(trackerRepository3, defaultStore, sessionTracker, analyticsRepository2);
            case 9:
                su.Scope scope10 = (su.Scope) object;
                pu.ParametersHolder parametersHolder10 = (pu.ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope10, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder10, "it");
                // SessionHandle is not built separately. This body returns whatever the scope
                // holds for SessionManager, so both types resolve to the same object, and the cast
                // requires SessionManager to be a SessionHandle.
                return (SessionHandle) scope10.a(Reflection.getOrCreateKotlinClass(SessionManager.class));
            case 10:
                su.Scope scope11 = (su.Scope) object;
                pu.ParametersHolder parametersHolder11 = (pu.ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope11, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder11, "it");
                ClientHolder clientHolder = (ClientHolder) scope11.a(Reflection.getOrCreateKotlinClass(ClientHolder.class));
                Reflection.getOrCreateKotlinClass(StateStore.class);
                // StateStore depends on the ClientHolder of case 0. TrackerSource,
                // UserConsentSource and SourceHolder (cases 16, 18, 19) all resolve StateStore
                // from the scope.
                return new StateStore(clientHolder);
            case 11:
                su.Scope scope12 = (su.Scope) object;
                pu.ParametersHolder parametersHolder12 = (pu.ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope12, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder12, "it");
                SessionUseCase sessionUseCase = (SessionUseCase) scope12.a(Reflection.getOrCreateKotlinClass(SessionUseCase.class));
                return new SessionController(sessionUseCase);
            case 12:
                su.Scope scope13 = (su.Scope) object;
                pu.ParametersHolder parametersHolder13 = (pu.ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope13, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder13, "it");
                l8.ValidationService validationService = (l8.ValidationService) scope13.a(Reflection.getOrCreateKotlinClass(l8.ValidationService.class));
                return new app.timezone.TimezoneProvider();
            case 13:
                su.Scope scope14 = (su.Scope) object;
                pu.ParametersHolder parametersHolder14 = (pu.ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope14, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder14, "it");
                // Cases 13 to 15 resolve HttpClient, so they receive the client that case 17
                // builds, with its engine and setup blocks.
                return new TrackerStepHandler((HttpClient) scope14.a(Reflection.getOrCreateKotlinClass(HttpClient.class)));
            case 14:
                su.Scope scope15 = (su.Scope) object;
                pu.ParametersHolder parametersHolder15 = (pu.ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope15, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder15, "it");
                return new KtorUserConsentService((HttpClient) scope15.a(Reflection.getOrCreateKotlinClass(HttpClient.class)));
            case 15:
                su.Scope scope16 = (su.Scope) object;
                pu.ParametersHolder parametersHolder16 = (pu.ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope16, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder16, "it");
                return new ConfigurationService((HttpClient) scope16.a(Reflection.getOrCreateKotlinClass(HttpClient.class)));
            case 16:
                su.Scope scope17 = (su.Scope) object;
                pu.ParametersHolder parametersHolder17 = (pu.ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope17, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder17, "it");
                return new EventTrackerDatasource((StateStore) scope17.a(Reflection.getOrCreateKotlinClass(StateStore.class)));
            case 17:
                su.Scope scope18 = (su.Scope) object;
                pu.ParametersHolder parametersHolder18 = (pu.ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope18, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder18, "it");
                String authValue = AuthConstants.VALUE;
                Intrinsics.checkNotNullParameter(pm.i_2.a, "engineFactory");
                // All setup blocks are added to the config before the engine and the client are
                // created from it.
                HttpClientConfig clientConfig = new HttpClientConfig();
                clientConfig.a(vm.g_2.c, new ClientSetupBlock(15, clientConfig));
                clientConfig.a(wm.j.e, new ConfigBlock(26));
                // The AuthConstants value reaches the client only through this block, which is
                // registered under um.g_2.b below.
                StringSetupBlock stringSetupBlock = new StringSetupBlock(authValue, 2);
                uu.a_2 sharedInstance = um.h_2.a;
                clientConfig.a(um.g_2.b, new SketchCallback(22, stringSetupBlock));
                // Engine is created from the config's engine block; it is closed once the client's job completes.
                pm.b_2 engineBlock = clientConfig.d;
                Intrinsics.checkNotNullParameter(engineBlock, "block");
                Object engineInit = tm.g_2.x;
                tm.c_2 engineConfig = new tm.c_2();
                // Defaults are written first and the config's engine block runs after them, so
                // anything that block sets replaces these values.
                engineConfig.a = tm.b_2.e;
                engineConfig.b = 10;
                engineBlock.invoke(engineConfig);
                // The engine is created only after the engine block has run, so it sees the final
                // engineConfig.
                tm.g_2 engine = new tm.g_2(engineConfig);
                HttpClient client = new HttpClient(engine, clientConfig);
                // checkNotNull throws if the client's context lacks the element under a0_2.e, so
                // this body never returns a client without the completion hook.
                fo.g_2 jobElement = client.n.G(a0_2.e);
                Intrinsics.checkNotNull(jobElement);
                ((g1_2) jobElement).Q(new SketchCallback(5, engine));
                return client;
            case 18:
                su.Scope scope19 = (su.Scope) object;
                pu.ParametersHolder parametersHolder19 = (pu.ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope19, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder19, "it");
                return new UserConsentSource((StateStore) scope19.a(Reflection.getOrCreateKotlinClass(StateStore.class)));
            case 19:
                su.Scope scope20 = (su.Scope) object;
                pu.ParametersHolder parametersHolder20 = (pu.ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope20, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder20, "it");
                return new SourceHolder((StateStore) scope20.a(Reflection.getOrCreateKotlinClass(StateStore.class)));
            case 20:
                su.Scope scope21 = (su.Scope) object;
                pu.ParametersHolder parametersHolder21 = (pu.ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope21, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder21, "it");
                // ConfigSource needs UserConsentRepository (case 25), which is resolved eagerly
                // here.
                return new ConfigSource((UserConsentRepository) scope21.a(Reflection.getOrCreateKotlinClass(UserConsentRepository.class)));
            case 21:
                su.Scope scope22 = (su.Scope) object;
                pu.ParametersHolder parametersHolder22 = (pu.ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope22, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder22, "it");
                HttpClient httpClient = (HttpClient) scope22.a(Reflection.getOrCreateKotlinClass(HttpClient.class));
                l8.ValidationService dataValidationService = new l8.ValidationService();
                new Logger("KtorDataValidationService");
                return dataValidationService;
            case 22:
                su.Scope scope23 = (su.Scope) object;
                pu.ParametersHolder parametersHolder23 = (pu.ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope23, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder23, "it");
                return new AnalyticsRepository((TrackerRepository) scope23.a(Reflection.getOrCreateKotlinClass(TrackerRepository.class)));
            case 23:
                su.Scope scope24 = (su.Scope) object;
                pu.ParametersHolder parametersHolder24 = (pu.ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope24, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder24, "it");
                // Id 3 has no branch of its own in LazyDefinitions, so it runs the default: the
                // database size lookup, logging through the MultiTypeHolder's value.
                return new StorageThresholdChecker(new LazyDefinitions(3, new app.core3.MultiTypeHolder(21)));
            case 24:
                su.Scope scope25 = (su.Scope) object;
                pu.ParametersHolder parametersHolder25 = (pu.ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope25, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder25, "it");
                EventTrackerDatasource trackerSource = (EventTrackerDatasource) scope25.a(Reflection.getOrCreateKotlinClass(EventTrackerDatasource.class));
                TrackerStepHandler trackerService = (TrackerStepHandler) scope25.a(Reflection.getOrCreateKotlinClass(TrackerStepHandler.class));
                UserConsentRepository userConsentRepository2 = (UserConsentRepository) scope25.a(Reflection.getOrCreateKotlinClass(UserConsentRepository.class));
                app.timezone.TimezoneProvider validationHelper = (app.timezone.TimezoneProvider) scope25.a(Reflection.getOrCreateKotlinClass(app.timezone.TimezoneProvider.class));
                // SessionHandle is passed as a function, not an instance. It resolves to
                // SessionManager (case 9), which needs SessionTracker and TrackerRepository (cases
                // 7 and 8), so resolving it here would lead back into this body before it returns.
                o_2 sessionHandleLazy = so.a_2.A(new LazyDefinitions(1, scope25));
                StorageThresholdChecker databaseInfo = (StorageThresholdChecker) scope25.a(Reflection.getOrCreateKotlinClass(StorageThresholdChecker.class));
                // AnalyticsRepository is deferred for the same reason: its body (case 22) needs
                // TrackerRepository.
                return new TrackerRepository(trackerSource, trackerService, userConsentRepository2, validationHelper, sessionHandleLazy, databaseInfo, so.a_2.A(new LazyDefinitions(2, scope25)));
            case 25:
                su.Scope scope26 = (su.Scope) object;
                pu.ParametersHolder parametersHolder26 = (pu.ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope26, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder26, "it");
                UserConsentSource userConsentSource = (UserConsentSource) scope26.a(Reflection.getOrCreateKotlinClass(UserConsentSource.class));
                KtorUserConsentService userConsentService = (KtorUserConsentService) scope26.a(Reflection.getOrCreateKotlinClass(KtorUserConsentService.class));
                // This is deferred because AnalyticsRepository needs TrackerRepository, which in
                // turn needs this UserConsentRepository, so an eager lookup would re-enter this
                // body.
                o_2 analyticsLazy = so.a_2.A(new LazyDefinitions(0, scope26));
                return new UserConsentRepository(userConsentSource, userConsentService, analyticsLazy);
            case 26:
                su.Scope scope27 = (su.Scope) object;
                pu.ParametersHolder parametersHolder27 = (pu.ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope27, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder27, "it");
                SourceHolder sourceHolder = (SourceHolder) scope27.a(Reflection.getOrCreateKotlinClass(SourceHolder.class));
                ConfigurationService configurationService = (ConfigurationService) scope27.a(Reflection.getOrCreateKotlinClass(ConfigurationService.class));
                AnalyticsRepository analyticsRepository3 = (AnalyticsRepository) scope27.a(Reflection.getOrCreateKotlinClass(AnalyticsRepository.class));
                // AnalyticsRepository can be resolved eagerly here because nothing in its chain
                // (cases 22, 24, 25) needs ConfigRepository.
                return new ConfigRepository(sourceHolder, configurationService, analyticsRepository3);
            case 27:
                su.Scope scope28 = (su.Scope) object;
                pu.ParametersHolder parametersHolder28 = (pu.ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope28, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder28, "it");
                return new AssistantWebViewHolder();
            case 28:
                su.Scope scope29 = (su.Scope) object;
                pu.ParametersHolder parametersHolder29 = (pu.ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope29, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder29, "it");
                ConfigSource configSource = (ConfigSource) scope29.a(Reflection.getOrCreateKotlinClass(ConfigSource.class));
                AssistantWebViewHolder assistantWebViewHolder = (AssistantWebViewHolder) scope29.a(Reflection.getOrCreateKotlinClass(AssistantWebViewHolder.class));
                // ConfigSource pulls in UserConsentRepository. AssistantWebViewHolder has no
                // dependencies of its own (case 27).
                return new WebMessageRouter(configSource, assistantWebViewHolder);
            default:
                su.Scope scope30 = (su.Scope) object;
                pu.ParametersHolder parametersHolder30 = (pu.ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope30, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder30, "it");
                return new DefaultStore();
        }
    }
}
