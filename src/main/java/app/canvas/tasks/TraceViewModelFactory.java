/*
 * A Dagger factory that builds a new TraceViewModel on every get call. Thirteen values come from
 * injected providers, and one String is read from the field a of stringProvider. A fresh
 * CoroutinesDispatcherProvider is created on each call. Arguments are passed by position, so their
 * order in get must match the TraceViewModel constructor.
 */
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

public final class TraceViewModelFactory implements dagger.internal.Factory {
    /**
     * Its field a is read directly as the fourth constructor argument, a String, without calling
     * get.
     */
    public final lm.c_2 stringProvider;
    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider nameProvider;
    public final javax.inject.Provider fileProvider;
    public final javax.inject.Provider cacheProvider;
    public final javax.inject.Provider storageProvider;
    public final javax.inject.Provider cloudStorageProvider;
    /**
     * Despite its name, it yields the ServiceRegistry passed third.
     */
    public final javax.inject.Provider settingsProvider;
    /**
     * Yields the SettingsManager passed fourteenth.
     */
    public final javax.inject.Provider syncProvider;
    /**
     * Yields the AnalyticsReporter passed fifth.
     */
    public final javax.inject.Provider billingProvider;
    public final javax.inject.Provider purchaseProvider;
    public final javax.inject.Provider subscriptionProvider;
    /**
     * Yields the FeatureFlagManager passed sixth.
     */
    public final javax.inject.Provider sessionProvider;
    /**
     * Yields the InfoBarMessageManager passed seventh.
     */
    public final javax.inject.Provider tracesProvider;

    /**
     * Parameter order differs from field order: the fourth argument goes to stringProvider, and
     * arguments five to fourteen fill billingProvider, sessionProvider, tracesProvider,
     * purchaseProvider, subscriptionProvider, fileProvider, cacheProvider, storageProvider,
     * cloudStorageProvider and syncProvider, in that order.
     */
    public TraceViewModelFactory(lm.c_2 lazyProvider, lm.c_2 lazyProvider2, lm.c_2 lazyProvider3, lm.c_2 injector, javax.inject.Provider lazyProvider4, javax.inject.Provider lazyProvider5, javax.inject.Provider lazyProvider6, javax.inject.Provider lazyProvider7, javax.inject.Provider lazyProvider8, javax.inject.Provider lazyProvider9, javax.inject.Provider lazyProvider10, javax.inject.Provider lazyProvider11, javax.inject.Provider lazyProvider12, javax.inject.Provider lazyProvider13) {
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

    /**
     * Each provider is queried once per call. The casts below are the authoritative record of what
     * each provider supplies.
     */
    @Override
    public final Object get() {
        Context inputStream = (Context) this.contextProvider.get();
        String str = (String) this.nameProvider.get();
        ServiceRegistry archive = (ServiceRegistry) this.settingsProvider.get();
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
        // Created here rather than injected, so each TraceViewModel gets its own instance.
        CoroutinesDispatcherProvider coroutineDispatcherProvider = new CoroutinesDispatcherProvider();
        return new TraceViewModel(inputStream, str, archive, str2, appStartupFactory, path, savedStateHandle, throwable, withParam, scopeStack, operatorProvider1, makeHolder, callable, command, coroutineDispatcherProvider);
    }
}
