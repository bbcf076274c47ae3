package app.signin;

import android.content.Context;

import app.account.AccountStore;
import app.analytics.AnalyticsReporter;
import app.analytics.FabricStartup;
import app.analytics.NetworkMonitor;
import app.auth3.AdpTokenManager;
import app.cloud2.AgeSignalsChecker;
import app.cloud2.CoroutinesDispatcherProvider;
import app.featureflags.LaunchDarklyFlags;
import app.preferences2.PreferenceStorage;
import app.settings.flags.FeatureFlagManager;

import com.evrinex.autocad.services.auth.AcadAuth;
import com.evrinex.autocad.services.automation.Automation;
import com.google.android.play.core.appupdate.AppUpdateManager;

/**
 * The application graph's factory of SignInViewModel: each get() builds a new view model from the
 * thirteen providers, in the order the view model takes them, with a fresh dispatcher provider.
 */
public final class GraphFactory implements lm.b_2 {
    public final zn.a_2 contextProvider;
    public final zn.a_2 accountStoreProvider;
    public final zn.a_2 featureFlagManagerProvider;
    public final zn.a_2 featureFlagConfigProvider;
    public final zn.a_2 analyticsProvider;
    public final zn.a_2 acadAuthProvider;
    public final zn.a_2 automationProvider;
    public final zn.a_2 networkMonitorProvider;
    public final zn.a_2 preferencesProvider;
    public final zn.a_2 nativeInitializerProvider;
    public final zn.a_2 appUpdateManagerProvider;
    public final zn.a_2 adpTokenManagerProvider;
    public final zn.a_2 ageSignalsProvider;

    public GraphFactory(zn.a_2 contextProvider, zn.a_2 accountStoreProvider, zn.a_2 featureFlagManagerProvider, zn.a_2 featureFlagConfigProvider, zn.a_2 analyticsProvider, zn.a_2 acadAuthProvider, zn.a_2 automationProvider, zn.a_2 networkMonitorProvider, zn.a_2 preferencesProvider, zn.a_2 nativeInitializerProvider, zn.a_2 appUpdateManagerProvider, zn.a_2 adpTokenManagerProvider, zn.a_2 ageSignalsProvider) {
        this.contextProvider = contextProvider;
        this.accountStoreProvider = accountStoreProvider;
        this.featureFlagManagerProvider = featureFlagManagerProvider;
        this.featureFlagConfigProvider = featureFlagConfigProvider;
        this.analyticsProvider = analyticsProvider;
        this.acadAuthProvider = acadAuthProvider;
        this.automationProvider = automationProvider;
        this.networkMonitorProvider = networkMonitorProvider;
        this.preferencesProvider = preferencesProvider;
        this.nativeInitializerProvider = nativeInitializerProvider;
        this.appUpdateManagerProvider = appUpdateManagerProvider;
        this.adpTokenManagerProvider = adpTokenManagerProvider;
        this.ageSignalsProvider = ageSignalsProvider;
    }

    @Override
    public final Object get() {
        return new SignInViewModel(
                (Context) contextProvider.get(),
                (AccountStore) accountStoreProvider.get(),
                (FeatureFlagManager) featureFlagManagerProvider.get(),
                (LaunchDarklyFlags) featureFlagConfigProvider.get(),
                (AnalyticsReporter) analyticsProvider.get(),
                (AcadAuth) acadAuthProvider.get(),
                (Automation) automationProvider.get(),
                (NetworkMonitor) networkMonitorProvider.get(),
                (PreferenceStorage) preferencesProvider.get(),
                (FabricStartup) nativeInitializerProvider.get(),
                (AppUpdateManager) appUpdateManagerProvider.get(),
                new CoroutinesDispatcherProvider(),
                (AdpTokenManager) adpTokenManagerProvider.get(),
                (AgeSignalsChecker) ageSignalsProvider.get());
    }
}
