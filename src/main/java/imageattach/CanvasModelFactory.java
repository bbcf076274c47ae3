package imageattach;

import android.content.Context;

import analytics.AnalyticsManager;
import app.cloud2.CoroutinesDispatcherProvider;
import app.settings.flags.FeatureFlagManager;
import canvas.Drawing;
import com.evrinex.autocad.crosscloudfs.core.CloudStorage;
import commandline.ToolbarViewModel;
import core.DocumentInfo;
import core.ToolbarRateLimiter;
import datastore.ToolsDataStore;
import inject.Factory;
import inject.Injector;
import lazy.LazyProvider;
import settings.UserSettingsManager;

/**
 * Builds a new ToolbarViewModel on every get(). The providers are resolved then, not at
 * construction; the injectors hand over the values given when the view model component was made.
 */
public final class CanvasModelFactory implements Factory {
    public final Injector contextProvider;
    public final Injector adskIdProvider;
    public final Injector drawingProvider;
    public final Injector documentInfoProvider;
    public final Injector sessionIdProvider;
    public final LazyProvider analyticsProvider;
    public final LazyProvider rateLimiterProvider;
    public final LazyProvider featureFlagsProvider;
    public final LazyProvider userSettingsProvider;
    public final LazyProvider cloudStorageProvider;
    public final LazyProvider toolsDataProvider;

    public CanvasModelFactory(Injector contextProvider, Injector adskIdProvider, Injector drawingProvider, Injector documentInfoProvider, Injector sessionIdProvider, LazyProvider analyticsProvider, LazyProvider rateLimiterProvider, LazyProvider featureFlagsProvider, LazyProvider userSettingsProvider, LazyProvider cloudStorageProvider, LazyProvider toolsDataProvider) {
        this.contextProvider = contextProvider;
        this.adskIdProvider = adskIdProvider;
        this.drawingProvider = drawingProvider;
        this.documentInfoProvider = documentInfoProvider;
        this.sessionIdProvider = sessionIdProvider;
        this.analyticsProvider = analyticsProvider;
        this.rateLimiterProvider = rateLimiterProvider;
        this.featureFlagsProvider = featureFlagsProvider;
        this.userSettingsProvider = userSettingsProvider;
        this.cloudStorageProvider = cloudStorageProvider;
        this.toolsDataProvider = toolsDataProvider;
    }

    @Override
    public final Object get() {
        // The document info and session id injectors may hold null (no template, no label).
        return new ToolbarViewModel(
                (Context) this.contextProvider.get(),
                (String) this.adskIdProvider.get(),
                (Drawing) this.drawingProvider.get(),
                (DocumentInfo) this.documentInfoProvider.instance,
                (String) this.sessionIdProvider.instance,
                (AnalyticsManager) this.analyticsProvider.get(),
                (ToolbarRateLimiter) this.rateLimiterProvider.get(),
                (FeatureFlagManager) this.featureFlagsProvider.get(),
                (UserSettingsManager) this.userSettingsProvider.get(),
                (CloudStorage) this.cloudStorageProvider.get(),
                (ToolsDataStore) this.toolsDataProvider.get(),
                new CoroutinesDispatcherProvider());
    }
}
