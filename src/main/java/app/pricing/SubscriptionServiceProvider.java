package app.pricing;

import android.content.Context;

import app.account.AccountStore;
import app.analytics.AnalyticsReporter;
import app.analytics.CompanionHolder;
import app.analytics.NetworkMonitor;
import app.cloud2.AccountRepository;
import app.cloud2.CoroutinesDispatcherProvider;
import inject.Injector;
import inject.Factory;
import lazy.LazyProvider;
import app.main.SettingsManager;
import app.preferences2.PreferenceStorage;
import app.settings.flags.FeatureFlagManager;

/**
 * Builds a new PricingViewModel on each get(). Field names do not match what they supply: go by
 * the casts in get().
 */
public final class SubscriptionServiceProvider implements Factory {

    public final LazyProvider contextProvider;
    public final LazyProvider configProvider;
    public final LazyProvider analyticsProvider;
    public final LazyProvider storageProvider;
    public final LazyProvider networkProvider;
    public final LazyProvider settingsProvider;
    public final LazyProvider viewModelProvider;
    public final LazyProvider subscriptionProvider;
    public final LazyProvider authProvider;
    public final LazyProvider repositoryProvider;

    public SubscriptionServiceProvider(
            Injector contextProvider,
            LazyProvider configProvider,
            LazyProvider analyticsProvider,
            LazyProvider storageProvider,
            LazyProvider networkProvider,
            LazyProvider settingsProvider,
            LazyProvider viewModelProvider,
            LazyProvider subscriptionProvider,
            LazyProvider authProvider,
            LazyProvider repositoryProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.analyticsProvider = analyticsProvider;
        this.storageProvider = storageProvider;
        this.networkProvider = networkProvider;
        this.settingsProvider = settingsProvider;
        this.viewModelProvider = viewModelProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.authProvider = authProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final Object get() {
        // Argument order must match the PricingViewModel constructor. A provider yielding another
        // type throws ClassCastException. Each instance gets its own CoroutinesDispatcherProvider.
        return new PricingViewModel(
                (Context) contextProvider.get(),
                (AccountStore) configProvider.get(),
                (AnalyticsReporter) analyticsProvider.get(),
                (PreferenceStorage) storageProvider.get(),
                (AccountRepository) networkProvider.get(),
                (CompanionHolder) settingsProvider.get(),
                (SubscriptionViewModel) viewModelProvider.get(),
                (NetworkMonitor) subscriptionProvider.get(),
                (FeatureFlagManager) authProvider.get(),
                (SettingsManager) repositoryProvider.get(),
                new CoroutinesDispatcherProvider());
    }
}
