package app.di

import android.app.Application
import android.content.Context
import androidx.lifecycle.j1_2
import app.account.AccountStore
import app.agesignals.AgeSignalsSource
import app.analytics.AnalyticsReporter
import app.analytics.AuthCoordinator
import app.billing.BillingClientBuilder
import app.billing.client.BasicBillingClient
import app.billing.client.PendingPurchaseBillingClient
import app.canvas.ServiceRegistry
import app.chain.ChainLink
import app.cloud2.AgeSignalsChecker
import app.cloud2.CloudFileManager
import app.cloud2.CloudInfoCollector
import app.cloud2.CoroutinesDispatcherProvider
import app.cloud2.ForegroundSyncScheduler
import app.darwin.DarwinFeatureConfig
import app.darwin.StartupConfiguration
import app.datasource.DataSourceConfigurer
import app.endpoints.EndpointSet
import app.errors.ExceptionFormatter
import app.eventconfig.EventsConfigurer
import app.eventqueue.EventDispatcher
import app.eventqueue.EventMessage
import app.eventqueue.IdentifyRecord
import app.settings.flags.FeatureFlagManager
import app.http.HttpConfigurer
import inject.Factory
import app.layers2.LayerListViewModel
import app.logging.LogAdapter
import app.logging.channel.LogChannel
import app.main.SettingsManager
import app.migration.StoreMigrator
import app.paywall.PaywallOverviewViewModel
import app.preferences2.PreferenceStorage
import app.pricing.PurchaseUpdateListener
import lazy.LazyProvider
import app.storage.PersistentStore
import app.tasks.DeferredTask
import app.wrapper.TypedHolder
import app.xrefs.XrefResolver
import com.evrinex.autocad.crosscloudfs.core.CloudStorage
import com.evrinex.autocad.services.auth.AcadAuth
import com.evrinex.autocadws.R
import com.evrinex.autocadws.data.config.LDCustomAttributes
import com.launchdarkly.sdk.ContextKind
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import com.launchdarkly.sdk.android.LaunchDarklyException
import com.launchdarkly.sdk.android.b0_2
import com.launchdarkly.sdk.android.d_2
import com.launchdarkly.sdk.android.f_2
import com.launchdarkly.sdk.android.g0_2
import com.launchdarkly.sdk.android.p_2
import com.launchdarkly.sdk.android.y_2
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger

/**
 * Builds one of several services chosen by index, using the two providers as its constructor
 * dependencies. Each provider must yield the type that its index casts to, or get() throws
 * ClassCastException.
 */
class ServiceFactory(
    @JvmField val firstProvider: LazyProvider,
    @JvmField val secondProvider: LazyProvider,
    @JvmField val index: Int
) : Factory {

    /**
     * The module argument is ignored. Only the providers and the index are kept.
     */
    constructor(
        module: Any?,
        firstProvider: LazyProvider,
        secondProvider: LazyProvider,
        index: Int
    ) : this(firstProvider, secondProvider, index)

    /**
     * Indexes 0 to 10 are matched explicitly. Any other index builds DarwinFeatureConfig.
     */
    override fun get(): Any? = when (index) {
        0 -> TrialBannerManager(
            firstProvider.get() as Context,
            secondProvider.get() as AccountStore,
        )

        1 -> LayerListViewModel(
            firstProvider.get() as AnalyticsReporter,
            secondProvider.get() as ServiceRegistry,
            CoroutinesDispatcherProvider(),
        )

        2 -> AuthCoordinator(
            firstProvider.get() as AcadAuth,
            secondProvider.get() as AccountStore,
            CoroutinesDispatcherProvider(),
        )

        3 -> XrefResolver(
            firstProvider.get() as CloudStorage,
            secondProvider.get() as CloudFileManager,
            CoroutinesDispatcherProvider(),
        )

        4 -> AgeSignalsChecker(
            firstProvider.get() as AgeSignalsSource,
            secondProvider.get() as FeatureFlagManager,
        )

        5 -> CloudInfoCollector(
            firstProvider.get() as CloudStorage,
            secondProvider.get() as AccountStore,
        )

        6 -> ForegroundSyncScheduler(
            firstProvider.get() as AccountStore,
            secondProvider.get() as FeatureFlagManager,
        )

        7 -> PaywallOverviewViewModel(
            firstProvider.get() as PreferenceStorage,
            secondProvider.get() as AnalyticsReporter,
        )

        8 -> UserSettingsSync(
            firstProvider.get() as SettingsManager,
            secondProvider.get() as AnalyticsReporter,
        )

        // Builds the billing client that reports purchase updates to the listener
        9 -> {
            val context = firstProvider.get() as Context
            val listener = secondProvider.get() as PurchaseUpdateListener
            val applicationContext = context.applicationContext
            // The builder gets the application context, not the caller's context, so the client
            // does not hold on to an Activity.
            val builder = BillingClientBuilder(applicationContext)
            builder.listener = listener
            builder.pendingPurchases = TypedHolder(28)
            // These checks run before either client type is built, so a missing context, listener
            // or pending-purchases holder fails here with a message instead of later inside the
            // client.
            if (applicationContext == null) {
                throw IllegalArgumentException("Please provide a valid Context.")
            }
            if (builder.listener == null) {
                throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
            }
            if (builder.pendingPurchases == null) {
                throw IllegalArgumentException("Pending purchases for one-time products must be supported.")
            }
            val client: BasicBillingClient
            if (builder.listener != null) {
                val pendingPurchases = builder.pendingPurchases as TypedHolder
                val purchasesListener = builder.listener as PurchaseUpdateListener
                // Both client types get the same pending-purchases holder, context and builder.
                // The builder decides which class is used.
                client = if (builder.usesPendingPurchaseClient()) {
                    PendingPurchaseBillingClient(pendingPurchases, applicationContext, purchasesListener, builder)
                } else {
                    BasicBillingClient(pendingPurchases, applicationContext, purchasesListener, builder)
                }
            } else {
                val pendingPurchases = builder.pendingPurchases as TypedHolder
                client = if (builder.usesPendingPurchaseClient()) {
                    PendingPurchaseBillingClient(pendingPurchases, applicationContext, builder)
                } else {
                    BasicBillingClient(pendingPurchases, applicationContext, builder)
                }
            }
            client
        }

        // Configures and starts the LaunchDarkly clients, waiting up to five seconds
        // for the primary one before falling back to the registered instance
        10 -> {
            val context = firstProvider.get() as Context
            val appContextId = secondProvider.get() as String
            val mobileKey = context.getString(R.string.ld_mob_key)
            // This value is only passed to the log calls. The real wait is waitSeconds below, so
            // change the two together.
            val timeoutSeconds = 5
            val logAdapter = LogAdapter(8)
            val configDefault = LDConfig.h
            val mobileKeys = HashMap<String, String>()
            // "default" is the only key. It names the primary client that is picked out at the
            // end.
            mobileKeys["default"] = mobileKey
            val endpoints = EndpointSet(g0_2.a, g0_2.b, g0_2.c)
            val config = LDConfig(
                mobileKeys,
                endpoints,
                DataSourceConfigurer(8),
                EventsConfigurer(8),
                HttpConfigurer(8),
                false,
                logAdapter
            )
            val application = context.applicationContext as Application
            val attributes = LDCustomAttributes("Android")
            // The evaluation context is keyed by the id from the second provider under the custom
            // kind "appContext".
            val contextBuilder = LDContext.builder(ContextKind.of("appContext"), appContextId)
            contextBuilder.c("platform", LDValue.l(attributes.platform))
            contextBuilder.c("versionName", LDValue.l("6.25.0"))
            val ldContext = contextBuilder.build()
            LDClient.d(config)
            (LDClient.c().channel as LogChannel)
                .log(timeoutSeconds, "Initializing Client and waiting up to {} for initialization to complete", 2)

            val future: Future<*>
            // An invalid context skips client setup entirely. The future then carries the error,
            // so get() below throws ExecutionException.
            if (!ldContext.p()) {
                val error = LaunchDarklyException(
                    "Client initialization requires a valid evaluation context (" + ldContext.c() + ")"
                )
                future = b0_2(0, error)
            } else {
                val logger = LDClient.d(config)
                val awaitFuture = y_2()
                var primaryClient: LDClient? = null
                lateinit var decoratedContext: LDContext
                // Non-null when initialization ends early: an existing instance or a failed client
                val earlyResult: Future<*>? = synchronized(LDClient.x) {
                    if (LDClient.q != null) {
                        logger.warn("LDClient.init() was called more than once! returning primary instance.")
                        return@synchronized b0_2(1, LDClient.q["default"] as LDClient)
                    }
                    val taskExecutor = f_2(logger)
                    val platformState = d_2(application, taskExecutor, logger)
                    val store = PersistentStore(12, application)
                    val persistentData = j1_2(store, logger)
                    StoreMigrator.migrate(store, logger)
                    val links = ArrayList<ChainLink>()
                    links.add(ChainLink())
                    var i = 0
                    // This links each element to the next one. With a single link, the loop body
                    // never runs.
                    while (i < links.size - 1) {
                        val link = links[i]
                        i++
                        link.next = links[i]
                    }
                    val firstLink = links[0]
                    if (config.f) {
                        LDClient.r = DeferredTask(persistentData, firstLink, logger, 7, false)
                    } else {
                        LDClient.r = HttpConfigurer(9)
                    }
                    LDClient.t = LogAdapter(persistentData)
                    decoratedContext = LDClient.r.f(ldContext)
                    val clients = HashMap<Any?, Any?>()
                    primaryClient = null
                    // Every mobile key gets its own client. All of them share the platform state,
                    // executor, first chain link and persisted data.
                    for (entry in config.a.entries) {
                        val key = entry.key as String
                        val value = entry.value as String
                        val client: LDClient
                        val equals: Boolean
                        try {
                            val dataManager = p_2(persistentData, value)
                            client = LDClient(
                                platformState,
                                firstLink,
                                taskExecutor,
                                dataManager,
                                decoratedContext,
                                config,
                                value,
                                key
                            )
                            clients[key] = client
                            // The primary is the client whose key value equals the "default"
                            // value. If several keys share that value, the last one iterated wins.
                            equals = value == config.a["default"] as String?
                        } catch (e: LaunchDarklyException) {
                            // Any construction failure fails the shared future and returns early,
                            // so LDClient.q is left unassigned.
                            awaitFuture.d(e)
                            return@synchronized awaitFuture
                        }
                        if (equals) {
                            primaryClient = client
                        }
                    }
                    // The map is published only after every client was built, so a partly filled
                    // map is never visible.
                    LDClient.q = clients
                    null
                }
                if (earlyResult != null) {
                    future = earlyResult
                } else {
                    // The counter starts at the number of mobile keys. The same callback is passed
                    // to every client's start.
                    val remaining = AtomicInteger(config.a.size)
                    future = awaitFuture
                    val callback = DeferredTask(remaining, future, primaryClient, 9, false)
                    @Suppress("UNCHECKED_CAST")
                    for (client in LDClient.q.values as Collection<LDClient>) {
                        val connectivity = client.n
                        val started = synchronized(connectivity) {
                            // A client is started at most once. It is skipped if m is set, and
                            // getAndSet marks l so that a repeated call does nothing.
                            if (!connectivity.m.get() && !connectivity.l.getAndSet(true)) {
                                connectivity.e(true, callback)
                            } else {
                                false
                            }
                        }
                        if (started) {
                            val events = client.k.e as EventDispatcher
                            // A started client queues an identify event for the decorated context,
                            // stamped with the current time.
                            val identify = IdentifyRecord(System.currentTimeMillis(), decoratedContext)
                            if (!events.r.get()) {
                                val message = EventMessage(1, identify, false)
                                // offer does not block. When the queue is full, the event is
                                // dropped.
                                if (events.e.offer(message)) {
                                    continue
                                }
                                // Y makes the overflow warning appear only once, however many
                                // events are dropped.
                                val alreadyReported = events.Y
                                events.Y = true
                                if (!alreadyReported) {
                                    events.Z.warn("Events are being produced faster than they can be processed; some events will be dropped")
                                }
                            }
                        }
                    }
                }
            }

            val waitSeconds = 5L
            // The wait is capped at five seconds. Interruption, failure and timeout all fall back
            // to the registered "default" client, so the caller always receives that instance on
            // those paths.
            val client: LDClient = try {
                future.get(waitSeconds, TimeUnit.SECONDS) as LDClient
            } catch (e: InterruptedException) {
                LDClient.c().error("Exception during Client initialization: {}", e)
                LDClient.c().debug(ExceptionFormatter.stackTrace(e))
                LDClient.q["default"] as LDClient
            } catch (e: ExecutionException) {
                LDClient.c().error("Exception during Client initialization: {}", e)
                LDClient.c().debug(ExceptionFormatter.stackTrace(e))
                LDClient.q["default"] as LDClient
            } catch (e: TimeoutException) {
                (LDClient.c().channel as LogChannel).log(
                    timeoutSeconds,
                    "Client did not successfully initialize within {} seconds. It could be taking longer than expected to fetch data. Client can be used immediately and will continue retrying in the background.",
                    3
                )
                LDClient.q["default"] as LDClient
            }
            client
        }

        else -> DarwinFeatureConfig(
            firstProvider.get() as StartupConfiguration,
            secondProvider.get() as FeatureFlagManager,
        )
    }
}
