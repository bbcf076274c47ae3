/*
 * A Dagger factory that keeps one raw javax.inject.Provider per dependency and calls none of them
 * until get(). Each get() asks every provider once, casts each result to the type SignInViewModel
 * takes, and passes them on in the order of its constructor. Whether two view models share a
 * dependency depends on what each provider returns. The dispatcher provider is created new inside
 * get(), so it is never shared.
 */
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
public final class GraphFactory implements dagger.internal.Factory {
    /**
     * The providers are raw, so the compiler does not check their types. A provider wired to the
     * wrong slot only fails as a ClassCastException inside get().
     */
    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider accountStoreProvider;
    public final javax.inject.Provider featureFlagManagerProvider;
    /**
     * This provider is cast to LaunchDarklyFlags, while featureFlagManagerProvider yields the
     * FeatureFlagManager.
     */
    public final javax.inject.Provider featureFlagConfigProvider;
    public final javax.inject.Provider analyticsProvider;
    public final javax.inject.Provider acadAuthProvider;
    public final javax.inject.Provider automationProvider;
    public final javax.inject.Provider networkMonitorProvider;
    public final javax.inject.Provider preferencesProvider;
    /**
     * This one is cast to FabricStartup.
     */
    public final javax.inject.Provider nativeInitializerProvider;
    public final javax.inject.Provider appUpdateManagerProvider;
    public final javax.inject.Provider adpTokenManagerProvider;
    public final javax.inject.Provider ageSignalsProvider;

    /**
     * The constructor only stores the providers, so building the factory creates no dependency and
     * reports no wiring fault.
     */
    public GraphFactory(javax.inject.Provider contextProvider, javax.inject.Provider accountStoreProvider, javax.inject.Provider featureFlagManagerProvider, javax.inject.Provider featureFlagConfigProvider, javax.inject.Provider analyticsProvider, javax.inject.Provider acadAuthProvider, javax.inject.Provider automationProvider, javax.inject.Provider networkMonitorProvider, javax.inject.Provider preferencesProvider, javax.inject.Provider nativeInitializerProvider, javax.inject.Provider appUpdateManagerProvider, javax.inject.Provider adpTokenManagerProvider, javax.inject.Provider ageSignalsProvider) {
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
        // The view model takes fourteen arguments. The twelfth, the dispatcher provider, is not
        // injected; it sits between the app update manager and the token manager.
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
