/*
 * Dagger factory that builds one of two objects from nine providers. Each get reads all nine
 * providers in slot order and casts each result to the type the chosen branch expects. The same
 * slot therefore means different things for each selector, and wiring the wrong provider into a
 * slot fails with ClassCastException only when get runs. Nothing is cached, so every call builds a
 * new object.
 */
package app.analytics;

import android.content.Context;
import android.net.Uri;
import android.provider.SearchRecentSuggestions;

import app.account.AccountStore;
import app.auth3.AdpTokenManager;
import app.cloud2.CloudFileManager;
import app.cloud2.CoroutinesDispatcherProvider;
import app.cloud2.OfflineFileManager;
import app.cloud2.RecentItemManager;
import app.preferences2.PreferenceStorage;
import app.settings.flags.FeatureFlagManager;
import com.evrinex.autocad.crosscloudfs.core.CloudStorage;
import com.evrinex.autocadws.AutocadApplication;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import search.ui.SearchViewModel;

// Selector 0 builds the analytics manager, any other value the search view model
public final class ServiceFactory implements dagger.internal.Factory {
    public final int selector;
    /**
     * The constructor only accepts an lm.c_2 for this slot, though the field holds it as a plain
     * Provider.
     */
    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;
    public final javax.inject.Provider fourthProvider;
    public final javax.inject.Provider fifthProvider;
    public final javax.inject.Provider sixthProvider;
    public final javax.inject.Provider seventhProvider;
    public final javax.inject.Provider eighthProvider;
    public final javax.inject.Provider ninthProvider;

    public ServiceFactory(lm.c_2 contextProvider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider, javax.inject.Provider fourthProvider,
            javax.inject.Provider fifthProvider, javax.inject.Provider sixthProvider, javax.inject.Provider seventhProvider, javax.inject.Provider eighthProvider,
            javax.inject.Provider ninthProvider, int selector) {
        this.selector = selector;
        this.contextProvider = contextProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
    }

    @Override
    public final Object get() {
        switch (selector) {
            // Providers two to nine must supply, in this order: application, preferences, account
            // store, network monitor, Firebase Analytics, Crashlytics, token manager and feature flags.
            case 0:
                {
                    Context context = (Context) contextProvider.get();
                    AutocadApplication application = (AutocadApplication) secondProvider.get();
                    PreferenceStorage preferences = (PreferenceStorage) thirdProvider.get();
                    AccountStore accountStore = (AccountStore) fourthProvider.get();
                    NetworkMonitor networkMonitor = (NetworkMonitor) fifthProvider.get();
                    FirebaseAnalytics analytics = (FirebaseAnalytics) sixthProvider.get();
                    FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) seventhProvider.get();
                    AdpTokenManager tokenManager = (AdpTokenManager) eighthProvider.get();
                    FeatureFlagManager featureFlags = (FeatureFlagManager) ninthProvider.get();
                    // The nine dependencies are passed on in slot order, so reordering the slots
                    // means changing this call to match.
                    return new AnalyticsReporter(context, application, preferences, accountStore, networkMonitor,
                            analytics, crashlytics, tokenManager, featureFlags);
                }
            // Any selector other than 0, negatives included, lands here. The ninth provider must
            // yield a Uri and the fifth an AnalyticsReporter.
            default:
                {
                    Context context = (Context) contextProvider.get();
                    OfflineFileManager offlineFileManager = (OfflineFileManager) secondProvider.get();
                    CloudFileManager cloudFileManager = (CloudFileManager) thirdProvider.get();
                    NetworkMonitor networkMonitor = (NetworkMonitor) fourthProvider.get();
                    AnalyticsReporter analyticsManager = (AnalyticsReporter) fifthProvider.get();
                    CloudStorage storage = (CloudStorage) sixthProvider.get();
                    RecentItemManager recentItemManager = (RecentItemManager) seventhProvider.get();
                    SearchRecentSuggestions suggestions = (SearchRecentSuggestions) eighthProvider.get();
                    Uri uri = (Uri) ninthProvider.get();
                    // A new dispatcher provider is created on each call rather than injected, so
                    // it cannot be swapped in tests through the providers.
                    CoroutinesDispatcherProvider dispatchers = new CoroutinesDispatcherProvider();
                    return new SearchViewModel(context, offlineFileManager, cloudFileManager, networkMonitor,
                            analyticsManager, storage, recentItemManager, suggestions, uri, dispatchers);
                }
        }
    }
}
