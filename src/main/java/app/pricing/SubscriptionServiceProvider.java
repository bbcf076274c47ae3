/*
 * Dagger factory whose get() builds a new PricingViewModel from ten injected providers plus a
 * fresh CoroutinesDispatcherProvider, calling each provider in field order. What each provider
 * must supply is set by the cast in get(), not by its field name. For example,
 * subscriptionProvider must yield a NetworkMonitor and authProvider a FeatureFlagManager.
 */
package app.pricing;

import android.content.Context;

import app.account.AccountStore;
import app.analytics.AnalyticsReporter;
import app.analytics.CompanionHolder;
import app.analytics.NetworkMonitor;
import app.cloud2.AccountRepository;
import app.cloud2.CoroutinesDispatcherProvider;
import inject.Injector;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.main.SettingsManager;
import app.preferences2.PreferenceStorage;
import app.settings.flags.FeatureFlagManager;

public final class SubscriptionServiceProvider implements Factory {

    public final Provider contextProvider;
    public final Provider configProvider;
    public final Provider analyticsProvider;
    public final Provider storageProvider;
    public final Provider networkProvider;
    public final Provider settingsProvider;
    public final Provider viewModelProvider;
    public final Provider subscriptionProvider;
    public final Provider authProvider;
    public final Provider repositoryProvider;

    /**
     * contextProvider arrives as an Injector, is stored as a Provider, and must yield the Context.
     */
    public SubscriptionServiceProvider(
            Injector contextProvider,
            Provider configProvider,
            Provider analyticsProvider,
            Provider storageProvider,
            Provider networkProvider,
            Provider settingsProvider,
            Provider viewModelProvider,
            Provider subscriptionProvider,
            Provider authProvider,
            Provider repositoryProvider) {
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

    /**
     * Argument order must match PricingViewModel's constructor: Context, AccountStore,
     * AnalyticsReporter, PreferenceStorage, AccountRepository, CompanionHolder,
     * SubscriptionViewModel, NetworkMonitor, FeatureFlagManager, SettingsManager, then the
     * dispatcher provider. A provider yielding the wrong type fails here with ClassCastException.
     */
    @Override
    public final Object get() {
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
