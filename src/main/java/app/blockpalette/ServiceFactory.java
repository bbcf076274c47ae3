/*
 * Dagger factory that builds one of seven objects, chosen by type, from five injected providers.
 * Each get call reads the providers that case needs and returns a newly constructed object, so
 * every call yields a fresh instance. The meaning of each provider slot depends on type:
 * firstProvider is a Context for types 0, 2, 3 and 5, a NetworkMonitor for type 1, an AccountStore
 * for type 4 and an AcadAuth otherwise. The constructor that takes a module argument fixes type 6,
 * which falls to the default branch and builds AcadServices. The other constructor takes the type
 * explicitly.
 */
package app.blockpalette;

import android.content.Context;

import app.account.AccountStore;
import app.analytics.AnalyticsReporter;
import app.analytics.AuthCoordinator;
import app.analytics.CompanionHolder;
import app.analytics.CrossCloudLogger;
import app.analytics.FabricStartup;
import app.analytics.NetworkMonitor;
import com.android.billingclient.api.BillingClient;
import app.canvas.ServiceRegistry;
import app.cloud2.AccountRepository;
import app.cloud2.CloudFileManager;
import app.cloud2.CoroutinesDispatcherProvider;
import app.cloud2.RecentItemManager;
import app.dependencies.AppComponent;
import app.main.Dependencies;
import app.main.SettingsManager;
import app.preferences2.PreferenceStorage;
import app.pricing.PurchaseManager;
import app.pricing.PurchaseUpdateListener;
import app.session3.AuthSession;
import app.settings.flags.FeatureFlag;
import app.settings.flags.FeatureFlagManager;
import app.settings2.SettingsViewModel;

import com.evrinex.autocad.crosscloudfs.core.CloudStorage;
import com.evrinex.autocad.services.AcadServices;
import com.evrinex.autocad.services.auth.AcadAuth;
import com.evrinex.autocad.services.common.Environment;
import com.evrinex.autocadws.data.prefs.FeatureFlagStore;

import java.io.File;
import kotlin.text.StringsKt;

public final class ServiceFactory implements dagger.internal.Factory {

    /** Selects which object {@link #get()} builds from the providers. */
    public final int type;

    public final javax.inject.Provider firstProvider;

    public final javax.inject.Provider secondProvider;

    public final javax.inject.Provider thirdProvider;

    /**
     * The two constructors take fourthProvider and fifthProvider in different argument orders, so
     * callers must match the order of the constructor they use.
     */
    public final javax.inject.Provider fifthProvider;

    public final javax.inject.Provider fourthProvider;

    /**
     * Fixes type 6. thirdProvider and fifthProvider arrive as lm.c_2 here, and the default branch
     * depends on fifthProvider being that class.
     */
    public ServiceFactory(app.di3.AppModule component, javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, lm.c_2 thirdProvider, lm.c_2 fifthProvider, javax.inject.Provider fourthProvider) {
        this.type = 6;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fifthProvider = fifthProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        switch (this.type) {
            case 0:
                Context context = (Context) this.firstProvider.get();
                AnalyticsReporter analyticsReporter = (AnalyticsReporter) this.secondProvider.get();
                ServiceRegistry serviceRegistry = (ServiceRegistry) this.thirdProvider.get();
                CompanionHolder companionHolder = (CompanionHolder) this.fourthProvider.get();
                // The dispatcher provider is constructed here instead of being taken from a
                // provider, so each view model gets its own.
                CoroutinesDispatcherProvider coroutinesDispatcherProvider = new CoroutinesDispatcherProvider();
                NetworkMonitor networkMonitor = (NetworkMonitor) this.fifthProvider.get();
                return new BlockPaletteViewModel(context, analyticsReporter, serviceRegistry, companionHolder, coroutinesDispatcherProvider, networkMonitor);
            case 1:
                NetworkMonitor networkMonitor2 = (NetworkMonitor) this.firstProvider.get();
                AnalyticsReporter analyticsReporter2 = (AnalyticsReporter) this.secondProvider.get();
                AccountRepository accountRepository = (AccountRepository) this.thirdProvider.get();
                PurchaseUpdateListener purchaseUpdateListener = (PurchaseUpdateListener) this.fourthProvider.get();
                BillingClient billingService = (BillingClient) this.fifthProvider.get();
                // The billing client comes from fifthProvider, while fourthProvider supplies the
                // purchase update listener.
                return new PurchaseManager(networkMonitor2, analyticsReporter2, accountRepository, purchaseUpdateListener, billingService);
            case 2:
                Context context2 = (Context) this.firstProvider.get();
                PreferenceStorage preferenceStorage = (PreferenceStorage) this.secondProvider.get();
                FeatureFlagManager featureFlagManager = (FeatureFlagManager) this.thirdProvider.get();
                AuthCoordinator authCoordinator = (AuthCoordinator) this.fourthProvider.get();
                CrossCloudLogger crossCloudLogger = (CrossCloudLogger) this.fifthProvider.get();
                return new FabricStartup(context2, preferenceStorage, featureFlagManager, authCoordinator, crossCloudLogger);
            case 3:
                Context context3 = (Context) this.firstProvider.get();
                AccountStore accountStore = (AccountStore) this.secondProvider.get();
                CloudFileManager cloudFileManager = (CloudFileManager) this.thirdProvider.get();
                CloudStorage cloudStorage = (CloudStorage) this.fourthProvider.get();
                File file = (File) this.fifthProvider.get();
                return new RecentItemManager(context3, accountStore, cloudFileManager, cloudStorage, file);
            case 4:
                AccountStore accountStore3 = (AccountStore) this.firstProvider.get();
                AnalyticsReporter analyticsReporter4 = (AnalyticsReporter) this.secondProvider.get();
                FeatureFlagManager featureFlagManager3 = (FeatureFlagManager) this.thirdProvider.get();
                PreferenceStorage preferenceStorage3 = (PreferenceStorage) this.fourthProvider.get();
                SettingsManager settingsManager = (SettingsManager) this.fifthProvider.get();
                return new Dependencies(accountStore3, analyticsReporter4, featureFlagManager3, preferenceStorage3, settingsManager);
            case 5:
                Context context4 = (Context) this.firstProvider.get();
                AccountStore accountStore5 = (AccountStore) this.secondProvider.get();
                CloudFileManager cloudFileManager3 = (CloudFileManager) this.thirdProvider.get();
                AnalyticsReporter analyticsReporter6 = (AnalyticsReporter) this.fourthProvider.get();
                NetworkMonitor networkMonitor3 = (NetworkMonitor) this.fifthProvider.get();
                // As in case 0, a new dispatcher provider is created on each call.
                return new SettingsViewModel(context4, accountStore5, cloudFileManager3, analyticsReporter6, networkMonitor3, new CoroutinesDispatcherProvider());
            default:
                // Builds an AuthSession from the environment, user id and auth object, fills its
                // remaining fields, and wraps it in AcadServices with null as the second argument.
                AcadAuth auth = (AcadAuth) this.firstProvider.get();
                Environment environment = (Environment) this.secondProvider.get();
                String userId = (String) this.thirdProvider.get();
                // fifthProvider's get is not called; instead its field a is read after a cast to
                // lm.c_2, which throws ClassCastException for any other provider class.
                String userAnalyticsId = (String) ((lm.c_2) this.fifthProvider).a;
                FeatureFlagManager featureFlagManager5 = (FeatureFlagManager) this.fourthProvider.get();
                AuthSession authSession = new AuthSession(environment, userId, auth);
                authSession.userName = "2";
                // The literal has no underscore, so split returns a one-element list holding the
                // whole string, and that list is what C0 receives.
                authSession.email = (String) bo.m_2.C0(StringsKt.split("6.25.0", new String[]{"_"}, false, 0));
                authSession.displayName = userAnalyticsId;
                authSession.avatarUrl = "";
                authSession.locale = AnalyticsReporter.defaultLocale;
                authSession.signedIn = false;
                // featureFlagManager5 must be a FeatureFlagStore for this cast to succeed. A null
                // raw value makes offline false instead of failing on unboxing.
                Boolean usageAnalytics = (Boolean) ((FeatureFlagStore) featureFlagManager5).getRawValue(FeatureFlag.usageAnalytics);
                authSession.offline = usageAnalytics != null ? usageAnalytics.booleanValue() : false;
                return new AcadServices(authSession, null);
        }
    }

    public ServiceFactory(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider, javax.inject.Provider fourthProvider, javax.inject.Provider fifthProvider, int type) {
        // Takes the providers in slot order and the type as the last argument, for cases 0 to 5 or
        // for the default branch.
        this.type = type;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }
}
