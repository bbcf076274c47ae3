/*
 * Builds one of several app objects, chosen by the integer index fixed at construction, from the
 * results of the same two injected providers. Each get() call reads both providers at that moment
 * and casts them to the types the chosen branch needs, so the providers must be wired to match the
 * index. Most branches pass the two values straight to a constructor; index 9 builds a billing
 * client and index 10 starts a feature-flag client from the values.
 */
package app.di

import android.app.Application
import android.content.Context
import app.account.AccountStore
import com.google.android.play.agesignals.AgeSignalsManager as AgeSignalsSource
import app.analytics.AnalyticsReporter
import app.analytics.AuthCoordinator
import app.billing.BillingStatus
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import app.canvas.ServiceRegistry
import app.cloud2.AgeSignalsChecker
import app.cloud2.CloudFileManager
import app.cloud2.CloudInfoCollector
import app.cloud2.CoroutinesDispatcherProvider
import app.cloud2.ForegroundSyncScheduler
import app.infobar.InfoBarMessageManager as DarwinFeatureConfig
import app.infobar.InfoBarPriorityQueue as StartupConfiguration
import app.settings.flags.FeatureFlagManager
import dagger.internal.Factory
import app.layers2.LayerListViewModel
import app.main.SettingsManager
import ixvarex.IxvaRexViewModel as PaywallOverviewViewModel
import app.preferences2.PreferenceStorage
import app.pricing.PurchaseUpdateListener
import javax.inject.Provider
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

/**
 * The two providers and the index are fixed per instance, so one factory instance always builds
 * the same kind of object.
 */
class ServiceFactory(
    @JvmField val firstProvider: javax.inject.Provider<*>,
    @JvmField val secondProvider: javax.inject.Provider<*>,
    @JvmField val index: Int
) : Factory<Any?> {

    /**
     * The module argument is dropped; only the providers and the index are kept.
     */
    constructor(
        module: Any?,
        firstProvider: javax.inject.Provider<*>,
        secondProvider: javax.inject.Provider<*>,
        index: Int
    ) : this(firstProvider, secondProvider, index)

    /**
     * Each call builds a new object, with no caching. A provider value of the wrong type fails the
     * cast with ClassCastException. Any index not matched below, including negatives or values
     * above 10, falls to the last branch.
     */
    override fun get(): Any? = when (index) {
        0 -> TrialBannerManager(
            firstProvider.get() as Context,
            secondProvider.get() as AccountStore,
        )

        // Indexes 1 to 3 create a new CoroutinesDispatcherProvider on every call instead of taking
        // one from a provider.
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
            // The builder is given the application context derived from the supplied context, not
            // the supplied context itself.
            val applicationContext = context.applicationContext
            val builder = BillingClient.newBuilder(applicationContext)
            // Each billing result is wrapped in BillingStatus before reaching the listener; the
            // purchases list is forwarded as received.
            builder.setListener { result, purchases -> listener.onPurchasesUpdated(BillingStatus(result), purchases) }
            // Pending purchases are turned on for one-time products only.
            builder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            // build() checks the context, listener and pending-purchases setting and picks the
            // client type.
            builder.build()
        }

        // Configures and starts the LaunchDarkly clients, waiting up to five seconds
        // for the primary one before falling back to the registered instance
        10 -> {
            val context = firstProvider.get() as Context
            // For this index, the second provider must yield a String, which becomes the key of
            // the flag context.
            val appContextId = secondProvider.get() as String
            // The mobile key comes from string resources, so it changes only with the app's
            // resources.
            val mobileKey = context.getString(R.string.ld_mob_key)
            val timeoutSeconds = 5
            // "default" is the only key. It names the primary client.
            val config = LDConfig.Builder(LDConfig.Builder.AutoEnvAttributes.Disabled).mobileKey(mobileKey).build()
            val application = context.applicationContext as Application
            val attributes = LDCustomAttributes("Android")
            // The evaluation context has kind "appContext" and uses appContextId as its key. For
            // example, an id of "abc" gives a context keyed "abc".
            val contextBuilder = LDContext.builder(ContextKind.of("appContext"), appContextId)
            contextBuilder.set("platform", LDValue.of(attributes.platform))
            // The version attribute is a fixed literal and does not follow the installed package's
            // version.
            contextBuilder.set("versionName", LDValue.of("6.25.0"))
            val ldContext = contextBuilder.build()
            // Waits up to timeoutSeconds for the client to start; the caller always receives the
            // client.
            LDClient.init(application, config, ldContext, timeoutSeconds)
        }

        else -> DarwinFeatureConfig(
            firstProvider.get() as StartupConfiguration,
            secondProvider.get() as FeatureFlagManager,
        )
    }
}
