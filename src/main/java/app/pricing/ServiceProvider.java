/*
 * Dagger factory that builds one of eight objects, picked by serviceIndex, from up to three
 * injected providers. Each get() call calls get() on the providers and constructs a new instance,
 * casting providerA, providerB and providerC to whatever that branch's constructor takes, so the
 * meaning of each provider depends on the index. Index 6 builds the authentication client from
 * device and build details instead of passing provider values straight through.
 */
package app.pricing;

import android.content.Context;
import android.os.Build;

import app.account.AccountStore;
import app.actions.DraftingSettingsViewModel;
import app.analytics.AnalyticsReporter;
import app.analytics.CompanionHolder;
import app.analytics.NetworkMonitor;
import app.auth.AuthConfigWrapper;
import app.auth3.AdpTokenManager;
import app.cloud2.AccountRepository;
import app.cloud2.CloudFileManager;
import app.cloud2.CoroutinesDispatcherProvider;
import app.cloud2.OfflineFileManager;
import app.cloud2.RecentItemManager;
import app.cloud2.XrefFileStorage;
import app.canvas.ServiceRegistry;
import app.di3.AppModule;
import inject.Injector;
import dagger.internal.Factory;
import app.featureflags.LaunchDarklyFlags;
import javax.inject.Provider;
import app.main.SettingsManager;
import app.preferences2.PreferenceStorage;
import app.settings.flags.FeatureFlagManager;
import app.sketch.colors.SketchCallback;
import app.ui.support.SupportViewModel;

import auth.serialization.EnvironmentConfig;

import com.evrinex.autocad.crosscloudfs.core.CloudStorage;
import com.evrinex.autocad.services.auth.AcadAuth;
import com.evrinex.autocad.services.auth.model.AuthConfigurations;
import com.evrinex.autocad.services.common.Environment;
import com.launchdarkly.sdk.android.LDClient;

import kotlin.jvm.internal.Intrinsics;

/**
 * Creates the service selected by serviceIndex from three providers.
 */
public final class ServiceProvider implements Factory {

    /**
     * Values 0 to 5 pick the view models and managers in the switch, 6 picks the auth client, and
     * any other value falls through to SupportViewModel.
     */
    public final int serviceIndex;

    public final Provider providerA;
    public final Provider providerB;
    public final Provider providerC;

    public ServiceProvider(
            Provider providerA,
            Provider providerB,
            Provider providerC,
            int serviceIndex) {
        this.serviceIndex = serviceIndex;
        this.providerA = providerA;
        this.providerB = providerB;
        this.providerC = providerC;
    }

    /**
     * Always uses index 6. delegateHost is accepted but not stored, and the Injector serves as
     * providerA, which index 6 reads as the Context.
     */
    public ServiceProvider(
            AppModule delegateHost,
            Injector providerA,
            Provider providerB,
            Provider providerC) {
        this.serviceIndex = 6;
        this.providerA = providerA;
        this.providerB = providerB;
        this.providerC = providerC;
    }

    @Override
    public final Object get() {
        switch (serviceIndex) {
            case 0:
                return new SubscriptionViewModel(
                        (AccountStore) providerA.get(), (AnalyticsReporter) providerB.get(),
                        (PurchaseManager) providerC.get());
            case 1:
                return new DraftingSettingsViewModel(
                        (AnalyticsReporter) providerA.get(), (PreferenceStorage) providerB.get(),
                        (ServiceRegistry) providerC.get(),
                        new CoroutinesDispatcherProvider());
            case 2:
                return new OfflineFileManager(
                        (CloudStorage) providerA.get(), (CloudFileManager) providerB.get(),
                        (AnalyticsReporter) providerC.get());
            case 3:
                return new XrefFileStorage(
                        (CloudFileManager) providerA.get(), (RecentItemManager) providerB.get(),
                        (NetworkMonitor) providerC.get());
            case 4:
                // providerB must yield a String here, or the cast fails.
                return new LaunchDarklyFlags(
                        (LDClient) providerA.get(), (String) providerB.get(), (FeatureFlagManager) providerC.get());
            case 5:
                return new SettingsManager(
                        (AccountRepository) providerA.get(), (AccountStore) providerB.get(),
                        (CompanionHolder) providerC.get());
            case 6: {
                Context context = (Context) providerA.get();
                Environment environment = (Environment) providerB.get();
                AdpTokenManager adpTokenManager = (AdpTokenManager) providerC.get();

                // Each provided value is checked right after the cast, so a null from any of the
                // three providers throws before any config is built.
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(environment, "environment");
                Intrinsics.checkNotNullParameter(adpTokenManager, "adpMobileSDK");

                // The config collects the environment plus five strings: two fixed values, the
                // device manufacturer and model joined by a space, the literal Android, and the OS
                // release. They are then copied into AuthConfigurations in that order.
                EnvironmentConfig envConfig = new EnvironmentConfig(environment);
                envConfig.text1 = "2";
                envConfig.text2 = "6.25.0";
                envConfig.text3 = Build.MANUFACTURER + " " + Build.MODEL;
                envConfig.text4 = "Android";
                String release = Build.VERSION.RELEASE;
                Intrinsics.checkNotNullExpressionValue(release, "RELEASE");
                envConfig.text5 = release;

                AuthConfigurations authConfigurations = new AuthConfigurations(envConfig.environment, envConfig.text1, envConfig.text2, envConfig.text3, envConfig.text4, envConfig.text5);
                // The token manager is passed on only wrapped in a SketchCallback built with 16.
                return new AcadAuth(context, new AuthConfigWrapper(authConfigurations),
                        new SketchCallback(16, adpTokenManager));
            }
            // Reached for any index other than 0 to 6.
            default:
                return new SupportViewModel(
                        (FeatureFlagManager) providerA.get(), (AccountStore) providerB.get(),
                        (NetworkMonitor) providerC.get());
        }
    }
}
