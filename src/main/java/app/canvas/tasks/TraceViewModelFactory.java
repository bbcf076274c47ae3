package app.canvas.tasks;

import android.content.Context;

import com.evrinex.autocad.crosscloudfs.core.CloudStorage;
import com.evrinex.autocadws.ui.canvas.palettes.trace.TraceViewModel;

import java.io.File;

import app.analytics.AnalyticsReporter;
import app.analytics.CompanionHolder;
import app.analytics.NetworkMonitor;
import app.canvas.ServiceRegistry;
import app.cloud2.CloudStorageManager;
import app.cloud2.CoroutinesDispatcherProvider;
import app.infobar.InfoBarMessageManager;
import app.main.SettingsManager;
import app.preferences2.PreferenceStorage;
import app.settings.flags.FeatureFlagManager;

/**
 * Each get() call reads every provider and builds a new TraceViewModel.
 */
public final class TraceViewModelFactory implements lm.b_2 {
    public final lm.c_2 stringProvider;
    public final zn.a_2 contextProvider;
    public final zn.a_2 nameProvider;
    public final zn.a_2 fileProvider;
    public final zn.a_2 cacheProvider;
    public final zn.a_2 storageProvider;
    public final zn.a_2 cloudStorageProvider;
    public final zn.a_2 settingsProvider;
    public final zn.a_2 syncProvider;
    public final zn.a_2 billingProvider;
    public final zn.a_2 purchaseProvider;
    public final zn.a_2 subscriptionProvider;
    public final zn.a_2 sessionProvider;
    public final zn.a_2 tracesProvider;

    /**
     * Parameters are matched to fields by position, not by declaration order. The field names do
     * not follow the types read from them; billingProvider, for example, yields the
     * AnalyticsReporter.
     */
    public TraceViewModelFactory(lm.c_2 lazyProvider, lm.c_2 lazyProvider2, lm.c_2 lazyProvider3, lm.c_2 injector, zn.a_2 lazyProvider4, zn.a_2 lazyProvider5, zn.a_2 lazyProvider6, zn.a_2 lazyProvider7, zn.a_2 lazyProvider8, zn.a_2 lazyProvider9, zn.a_2 lazyProvider10, zn.a_2 lazyProvider11, zn.a_2 lazyProvider12, zn.a_2 lazyProvider13) {
        this.contextProvider = lazyProvider;
        this.nameProvider = lazyProvider2;
        this.settingsProvider = lazyProvider3;
        this.stringProvider = injector;
        this.billingProvider = lazyProvider4;
        this.sessionProvider = lazyProvider5;
        this.tracesProvider = lazyProvider6;
        this.purchaseProvider = lazyProvider7;
        this.subscriptionProvider = lazyProvider8;
        this.fileProvider = lazyProvider9;
        this.cacheProvider = lazyProvider10;
        this.storageProvider = lazyProvider11;
        this.cloudStorageProvider = lazyProvider12;
        this.syncProvider = lazyProvider13;
    }

    @Override
    public final Object get() {
        Context inputStream = (Context) this.contextProvider.get();
        String str = (String) this.nameProvider.get();
        ServiceRegistry archive = (ServiceRegistry) this.settingsProvider.get();
        // This is a ready value read from field a, not a provider get() call.
        String str2 = (String) this.stringProvider.a;
        AnalyticsReporter appStartupFactory = (AnalyticsReporter) this.billingProvider.get();
        FeatureFlagManager path = (FeatureFlagManager) this.sessionProvider.get();
        InfoBarMessageManager savedStateHandle = (InfoBarMessageManager) this.tracesProvider.get();
        CompanionHolder throwable = (CompanionHolder) this.purchaseProvider.get();
        NetworkMonitor withParam = (NetworkMonitor) this.subscriptionProvider.get();
        File scopeStack = (File) this.fileProvider.get();
        PreferenceStorage operatorProvider1 = (PreferenceStorage) this.cacheProvider.get();
        CloudStorageManager makeHolder = (CloudStorageManager) this.storageProvider.get();
        CloudStorage callable = (CloudStorage) this.cloudStorageProvider.get();
        SettingsManager command = (SettingsManager) this.syncProvider.get();
        // The dispatcher provider is created here for each view model, not injected.
        CoroutinesDispatcherProvider coroutineDispatcherProvider = new CoroutinesDispatcherProvider();
        // Argument order must match the TraceViewModel constructor. str and str2 are both Strings,
        // so swapping them would still compile.
        return new TraceViewModel(inputStream, str, archive, str2, appStartupFactory, path, savedStateHandle, throwable, withParam, scopeStack, operatorProvider1, makeHolder, callable, command, coroutineDispatcherProvider);
    }
}
