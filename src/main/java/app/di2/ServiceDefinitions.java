/*
 * Holds the bodies of Koin definitions, one per id. Each body takes the resolving Scope and the
 * call's ParametersHolder and returns the built instance. Most cases pull their dependencies with
 * scope.get, so building one object can trigger other cases here in turn; for example
 * TrackerRepository (24) needs EventTrackerDatasource (16), which needs StateStore (10).
 * DataModule registers id 17 as the HttpClient singleton, and cases 13, 14, 15 and 21 resolve that
 * client. Every case checks its ParametersHolder for null, but no case reads it.
 */
package app.di2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.config.ServiceHolder;

import app.consent.KtorUserConsentService;
import app.consent.ConsentDataSource;

import android.content.Context;

import kotlin.Lazy;

import kotlinx.coroutines.Job;
import bp.g1_2;

import c6.ClientHolder;
import c6.j;

import analytics2.AnalyticsRepository;

import app.consent2.UserConsentRepository;

import app.session.ConfigSource;
import app.session.WebMessageRouter;

import app.setup.ConfigBlock;

import app.assistant.AssistantWebViewHolder;

import assistant.AssistantViewModel;

import app.settings.SettingsStore;

import app.consent3.ClientSetupBlock;
import app.consent3.RequestConfigurator;

import app.configuration.service.ConfigurationService;
import app.configuration.service.SourceHolder;

import app.async.ConfigRepository;

import logging.Logger;

import app.sketch.colors.SketchCallback;

import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientConfig;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import app.checks.Reflection;

import app.session5.AppLifecycleComponent;
import app.session5.SessionRepository;
import app.session5.SessionManager2;
import app.session5.RepositoryHolder;
import app.session5.ApplicationRepository;

import t7.ArrayProvider;

import g8.TimeoutConfig;

import app.storage.StorageThresholdChecker;
import app.storage.StorageThresholdHolder;

import app.tracker.TrackerStepHandler;
import app.tracker.EventTrackerDatasource;

import app.analytics2.TrackerRepository;

import app.model.store.StateStore;

import app.auth3.AuthSession;

import app.consent5.ConsentViewModel;
import kotlin.LazyKt;

public final class ServiceDefinitions implements Function2 {
    /**
     * Chooses the case run by invoke. Ids from 29 upward fall to the default branch, which returns
     * TimeoutConfig.current().
     */
    public final int id;

    public ServiceDefinitions(int id) {
        this.id = id;
    }

    // Koin definition bodies, selected by id.
    @Override
    public final Object invoke(Object object, Object obj2) {
        // Each case casts object to Scope and obj2 to ParametersHolder before its null checks, so
        // arguments of another type fail with ClassCastException first.
        switch (this.id) {
            case 0:
                Scope scope = (Scope) object;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // Requires a Context definition reachable from this scope; Koin throws when no
                // definition matches the requested type.
                Context context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                Reflection.getOrCreateKotlinClass(StateStore.class);
                wrappers.Wrapper[] wrapperArr = new wrappers.Wrapper[0];
                return new ClientHolder(new com.launchdarkly.sdk.android.f_2(context, new ArrayProvider(wrapperArr)), null, 20);
            // Cases 1 to 6 name their receiver $this$factory, and each one wraps exactly one
            // resolved dependency in a new object.
            case 1:
                Scope scope2 = (Scope) object;
                ParametersHolder parametersHolder2 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope2, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder2, "it");
                TrackerRepository trackerRepository = (TrackerRepository) scope2.get(Reflection.getOrCreateKotlinClass(TrackerRepository.class), null, null);
                return new StorageThresholdHolder(trackerRepository);
            case 2:
                Scope scope3 = (Scope) object;
                ParametersHolder parametersHolder3 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope3, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder3, "it");
                UserConsentRepository userConsentRepository = (UserConsentRepository) scope3.get(Reflection.getOrCreateKotlinClass(UserConsentRepository.class), null, null);
                return new ConsentViewModel(userConsentRepository);
            case 3:
                Scope scope4 = (Scope) object;
                ParametersHolder parametersHolder4 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope4, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder4, "it");
                ConfigRepository configRepository = (ConfigRepository) scope4.get(Reflection.getOrCreateKotlinClass(ConfigRepository.class), null, null);
                return new SettingsStore(configRepository);
            case 4:
                Scope scope5 = (Scope) object;
                ParametersHolder parametersHolder5 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope5, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder5, "it");
                WebMessageRouter webMessageRouter = (WebMessageRouter) scope5.get(Reflection.getOrCreateKotlinClass(WebMessageRouter.class), null, null);
                return new AssistantViewModel(webMessageRouter);
            case 5:
                Scope scope6 = (Scope) object;
                ParametersHolder parametersHolder6 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope6, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder6, "it");
                // SessionManager2 comes from case 8, which resolves four singletons of its own
                // before returning.
                SessionManager2 sessionManager = (SessionManager2) scope6.get(Reflection.getOrCreateKotlinClass(SessionManager2.class), null, null);
                return new ApplicationRepository(sessionManager);
            case 6:
                Scope scope7 = (Scope) object;
                ParametersHolder parametersHolder7 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope7, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder7, "it");
                AnalyticsRepository analyticsRepository = (AnalyticsRepository) scope7.get(Reflection.getOrCreateKotlinClass(AnalyticsRepository.class), null, null);
                return new ServiceHolder(analyticsRepository);
            case 7:
                Scope scope8 = (Scope) object;
                ParametersHolder parametersHolder8 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope8, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder8, "it");
                TrackerRepository trackerRepository2 = (TrackerRepository) scope8.get(Reflection.getOrCreateKotlinClass(TrackerRepository.class), null, null);
                // The TrackerRepository resolved here reaches case 8 a second time through this
                // holder, alongside case 8's direct lookup.
                return new RepositoryHolder(trackerRepository2);
            case 8:
                Scope scope9 = (Scope) object;
                ParametersHolder parametersHolder9 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope9, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder9, "it");
                TrackerRepository trackerRepository3 = (TrackerRepository) scope9.get(Reflection.getOrCreateKotlinClass(TrackerRepository.class), null, null);
                // The default branch of this class returns TimeoutConfig.current(), the value this
                // lookup receives when that branch is the one registered for TimeoutConfig.
                TimeoutConfig defaultStore = (TimeoutConfig) scope9.get(Reflection.getOrCreateKotlinClass(TimeoutConfig.class), null, null);
                RepositoryHolder sessionTracker = (RepositoryHolder) scope9.get(Reflection.getOrCreateKotlinClass(RepositoryHolder.class), null, null);
                AnalyticsRepository analyticsRepository2 = (AnalyticsRepository) scope9.get(Reflection.getOrCreateKotlinClass(AnalyticsRepository.class), null, null);
                // The four lookups run in argument order. Building TrackerRepository first also
                // builds its whole graph (case 24) before RepositoryHolder and AnalyticsRepository
                // are requested.
                return new SessionManager2(trackerRepository3, defaultStore, sessionTracker, analyticsRepository2);
            case 9:
                Scope scope10 = (Scope) object;
                ParametersHolder parametersHolder10 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope10, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder10, "it");
                // Aliases SessionRepository to the SessionManager2 instance from the scope instead
                // of building a new object. The cast requires SessionManager2 to be a
                // SessionRepository.
                return (SessionRepository) scope10.get(Reflection.getOrCreateKotlinClass(SessionManager2.class), null, null);
            case 10:
                Scope scope11 = (Scope) object;
                ParametersHolder parametersHolder11 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope11, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder11, "it");
                j clientHolder = (j) scope11.get(Reflection.getOrCreateKotlinClass(j.class), null, null);
                Reflection.getOrCreateKotlinClass(StateStore.class);
                return new StateStore(clientHolder);
            case 11:
                Scope scope12 = (Scope) object;
                ParametersHolder parametersHolder12 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope12, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder12, "it");
                // ApplicationRepository is built by case 5 from SessionManager2, so this component
                // depends on the session graph of case 8.
                ApplicationRepository sessionUseCase = (ApplicationRepository) scope12.get(Reflection.getOrCreateKotlinClass(ApplicationRepository.class), null, null);
                return new AppLifecycleComponent(sessionUseCase);
            case 12:
                Scope scope13 = (Scope) object;
                ParametersHolder parametersHolder13 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope13, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder13, "it");
                l8.ValidationService validationService = (l8.ValidationService) scope13.get(Reflection.getOrCreateKotlinClass(l8.ValidationService.class), null, null);
                return new app.timezone.TimezoneProvider();
            case 13:
                Scope scope14 = (Scope) object;
                ParametersHolder parametersHolder14 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope14, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder14, "it");
                // This case and the next two each take the HttpClient from case 17, so its JSON,
                // logging, default-request and OkHttp settings apply to all three services.
                return new TrackerStepHandler((HttpClient) scope14.get(Reflection.getOrCreateKotlinClass(HttpClient.class), null, null));
            case 14:
                Scope scope15 = (Scope) object;
                ParametersHolder parametersHolder15 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope15, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder15, "it");
                return new KtorUserConsentService((HttpClient) scope15.get(Reflection.getOrCreateKotlinClass(HttpClient.class), null, null));
            case 15:
                Scope scope16 = (Scope) object;
                ParametersHolder parametersHolder16 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope16, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder16, "it");
                return new ConfigurationService((HttpClient) scope16.get(Reflection.getOrCreateKotlinClass(HttpClient.class), null, null));
            case 16:
                Scope scope17 = (Scope) object;
                ParametersHolder parametersHolder17 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope17, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder17, "it");
                // Cases 16, 18 and 19 each wrap the StateStore built by case 10.
                return new EventTrackerDatasource((StateStore) scope17.get(Reflection.getOrCreateKotlinClass(StateStore.class), null, null));
            case 17:
                Scope scope18 = (Scope) object;
                ParametersHolder parametersHolder18 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope18, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder18, "it");
                // The URL string is captured once, when the client is built. Assigning a new value
                // to AuthSession.baseUrl later does not change what this client's configurator
                // holds.
                String authValue = AuthSession.baseUrl;
                Intrinsics.checkNotNullParameter(io.ktor.client.engine.okhttp.OkHttp.INSTANCE, "engineFactory");
                HttpClientConfig clientConfig = new HttpClientConfig();
                // The JSON block receives clientConfig itself as well as being installed on it.
                clientConfig.install(io.ktor.client.features.json.JsonFeature.Feature, new ClientSetupBlock(15, clientConfig));
                clientConfig.install(io.ktor.client.features.logging.Logging.Companion, new ConfigBlock(26));
                // The base URL reaches the client only through this block, which is
                // registered under DefaultRequest below.
                RequestConfigurator stringSetupBlock = new RequestConfigurator(authValue, 2);
                org.slf4j.Logger sharedInstance = um.h_2.a;
                clientConfig.install(io.ktor.client.features.DefaultRequest.Feature, new SketchCallback(22, stringSetupBlock));
                // Engine is created from the config's engine block; it is closed once the client's job completes.
                kotlin.jvm.functions.Function1 engineBlock = clientConfig.getEngineConfig$ktor_client_core();
                Intrinsics.checkNotNullParameter(engineBlock, "block");
                Object engineInit = io.ktor.client.engine.okhttp.OkHttp.INSTANCE;
                io.ktor.client.engine.okhttp.OkHttpConfig engineConfig = new io.ktor.client.engine.okhttp.OkHttpConfig();
                // OkHttp is told not to follow redirects, so 3xx responses come back to the caller
                // as they are. Connection failures are retried inside OkHttp before an error
                // reaches Ktor.
                engineConfig.setConfig$ktor_client_okhttp(builder -> {
                    builder.followRedirects(false);
                    builder.followSslRedirects(false);
                    builder.retryOnConnectionFailure(true);
                    return kotlin.Unit.INSTANCE;
                });
                // Lets the engine keep up to 10 cached OkHttpClient instances.
                engineConfig.setClientCacheSize(10);
                // The config's own engine block runs after the defaults above, so any setting it
                // makes on engineConfig replaces them.
                engineBlock.invoke(engineConfig);
                io.ktor.client.engine.okhttp.OkHttpEngine engine = new io.ktor.client.engine.okhttp.OkHttpEngine(engineConfig);
                HttpClient client = new HttpClient(engine, clientConfig);
                kotlin.coroutines.CoroutineContext.Element jobElement = client.getCoroutineContext().get(kotlinx.coroutines.Job.Key);
                // The client's coroutine context must contain a Job. checkNotNull throws if it
                // does not, before the engine-closing hook can be attached.
                Intrinsics.checkNotNull(jobElement);
                ((kotlinx.coroutines.Job) jobElement).invokeOnCompletion(new SketchCallback(5, engine));
                return client;
            case 18:
                Scope scope19 = (Scope) object;
                ParametersHolder parametersHolder19 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope19, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder19, "it");
                return new ConsentDataSource((StateStore) scope19.get(Reflection.getOrCreateKotlinClass(StateStore.class), null, null));
            case 19:
                Scope scope20 = (Scope) object;
                ParametersHolder parametersHolder20 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope20, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder20, "it");
                return new SourceHolder((StateStore) scope20.get(Reflection.getOrCreateKotlinClass(StateStore.class), null, null));
            case 20:
                Scope scope21 = (Scope) object;
                ParametersHolder parametersHolder21 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope21, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder21, "it");
                // UserConsentRepository comes from case 25, so building ConfigSource also builds
                // the consent data source and the consent service.
                return new ConfigSource((UserConsentRepository) scope21.get(Reflection.getOrCreateKotlinClass(UserConsentRepository.class), null, null));
            case 21:
                Scope scope22 = (Scope) object;
                ParametersHolder parametersHolder22 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope22, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder22, "it");
                HttpClient httpClient = (HttpClient) scope22.get(Reflection.getOrCreateKotlinClass(HttpClient.class), null, null);
                l8.ValidationService dataValidationService = new l8.ValidationService();
                new Logger("KtorDataValidationService");
                return dataValidationService;
            case 22:
                Scope scope23 = (Scope) object;
                ParametersHolder parametersHolder23 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope23, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder23, "it");
                // Needs TrackerRepository from case 24, which asks for AnalyticsRepository only
                // through a lazy, so this pair resolves without recursing.
                return new AnalyticsRepository((TrackerRepository) scope23.get(Reflection.getOrCreateKotlinClass(TrackerRepository.class), null, null));
            case 23:
                Scope scope24 = (Scope) object;
                ParametersHolder parametersHolder24 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope24, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder24, "it");
                // Id 3 falls to the default branch of LazyDefinitions, so the checker receives a
                // function that returns the SDK database size in bytes, or 0 when the file is
                // missing or the lookup throws. The MultiTypeHolder's value serves as that
                // branch's Logger.
                return new StorageThresholdChecker(new LazyDefinitions(3, new app.core3.MultiTypeHolder(21)));
            case 24:
                Scope scope25 = (Scope) object;
                ParametersHolder parametersHolder25 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope25, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder25, "it");
                EventTrackerDatasource trackerSource = (EventTrackerDatasource) scope25.get(Reflection.getOrCreateKotlinClass(EventTrackerDatasource.class), null, null);
                TrackerStepHandler trackerService = (TrackerStepHandler) scope25.get(Reflection.getOrCreateKotlinClass(TrackerStepHandler.class), null, null);
                // UserConsentRepository (case 25) is resolved eagerly; it needs
                // AnalyticsRepository only lazily, which keeps this chain from looping.
                UserConsentRepository userConsentRepository2 = (UserConsentRepository) scope25.get(Reflection.getOrCreateKotlinClass(UserConsentRepository.class), null, null);
                app.timezone.TimezoneProvider validationHelper = (app.timezone.TimezoneProvider) scope25.get(Reflection.getOrCreateKotlinClass(app.timezone.TimezoneProvider.class), null, null);
                // SessionRepository is deferred because, through case 9, it is the SessionManager2
                // of case 8, which itself resolves TrackerRepository. An eager lookup here would
                // re-enter this definition while it is still being built.
                Lazy sessionHandleLazy = LazyKt.lazy(new LazyDefinitions(1, scope25));
                // StorageThresholdChecker comes from case 23 and carries the database-size
                // function.
                StorageThresholdChecker databaseInfo = (StorageThresholdChecker) scope25.get(Reflection.getOrCreateKotlinClass(StorageThresholdChecker.class), null, null);
                // AnalyticsRepository is also deferred, because case 22 builds it from
                // TrackerRepository. Resolving it eagerly here would recurse back into this case.
                return new TrackerRepository(trackerSource, trackerService, userConsentRepository2, validationHelper, sessionHandleLazy, databaseInfo, LazyKt.lazy(new LazyDefinitions(2, scope25)));
            case 25:
                Scope scope26 = (Scope) object;
                ParametersHolder parametersHolder26 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope26, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder26, "it");
                ConsentDataSource userConsentSource = (ConsentDataSource) scope26.get(Reflection.getOrCreateKotlinClass(ConsentDataSource.class), null, null);
                KtorUserConsentService userConsentService = (KtorUserConsentService) scope26.get(Reflection.getOrCreateKotlinClass(KtorUserConsentService.class), null, null);
                // Deferred because AnalyticsRepository (case 22) needs TrackerRepository (case
                // 24), which in turn resolves this UserConsentRepository eagerly. An eager lookup
                // would form a cycle.
                Lazy analyticsLazy = LazyKt.lazy(new LazyDefinitions(0, scope26));
                return new UserConsentRepository(userConsentSource, userConsentService, analyticsLazy);
            case 26:
                Scope scope27 = (Scope) object;
                ParametersHolder parametersHolder27 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope27, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder27, "it");
                SourceHolder sourceHolder = (SourceHolder) scope27.get(Reflection.getOrCreateKotlinClass(SourceHolder.class), null, null);
                ConfigurationService configurationService = (ConfigurationService) scope27.get(Reflection.getOrCreateKotlinClass(ConfigurationService.class), null, null);
                // Resolving AnalyticsRepository eagerly here pulls in TrackerRepository and its
                // dependencies if they have not been created yet.
                AnalyticsRepository analyticsRepository3 = (AnalyticsRepository) scope27.get(Reflection.getOrCreateKotlinClass(AnalyticsRepository.class), null, null);
                return new ConfigRepository(sourceHolder, configurationService, analyticsRepository3);
            case 27:
                Scope scope28 = (Scope) object;
                ParametersHolder parametersHolder28 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope28, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder28, "it");
                return new AssistantWebViewHolder();
            case 28:
                Scope scope29 = (Scope) object;
                ParametersHolder parametersHolder29 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope29, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder29, "it");
                ConfigSource configSource = (ConfigSource) scope29.get(Reflection.getOrCreateKotlinClass(ConfigSource.class), null, null);
                AssistantWebViewHolder assistantWebViewHolder = (AssistantWebViewHolder) scope29.get(Reflection.getOrCreateKotlinClass(AssistantWebViewHolder.class), null, null);
                // ConfigSource (case 20) and the web view holder (case 27) are resolved in that
                // order. The holder needs no dependencies of its own.
                return new WebMessageRouter(configSource, assistantWebViewHolder);
            default:
                Scope scope30 = (Scope) object;
                ParametersHolder parametersHolder30 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope30, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder30, "it");
                // Returns the value TimeoutConfig.current() yields at resolution time instead of
                // constructing a new object.
                return TimeoutConfig.current();
        }
    }
}
