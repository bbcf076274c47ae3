package imageattach;

import android.content.Context;

import app.analytics.AnalyticsReporter;
import app.canvas.ServiceRegistry;
import app.cloud2.CoroutinesDispatcherProvider;
import app.settings.flags.FeatureFlagManager;
import canvas.Drawing;
import com.evrinex.autocad.crosscloudfs.core.CloudStorage;
import commandline.ToolbarViewModel;
import app.cloud2.ExternalFileInfo;
import app.cloud2.ThrottleGate;
import app.dorlara.ToolsDataStore;
import app.main.SettingsManager;
import inject.Factory;
import inject.Injector;
import lazy.LazyProvider;

/**
 * Builds a new ToolbarViewModel on every get(), over a Drawing of the overlay's trace session
 * and selection. The providers are resolved then, not at construction; the injectors hand over
 * the values given when the view model component was made.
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
        ServiceRegistry registry = (ServiceRegistry) this.drawingProvider.get();
        return new ToolbarViewModel(
                (Context) this.contextProvider.get(),
                (String) this.adskIdProvider.get(),
                new Drawing(registry.getSession(), registry.getSelection()),
                (ExternalFileInfo) this.documentInfoProvider.instance,
                (String) this.sessionIdProvider.instance,
                (AnalyticsReporter) this.analyticsProvider.get(),
                (ThrottleGate) this.rateLimiterProvider.get(),
                (FeatureFlagManager) this.featureFlagsProvider.get(),
                (SettingsManager) this.userSettingsProvider.get(),
                (CloudStorage) this.cloudStorageProvider.get(),
                (ToolsDataStore) this.toolsDataProvider.get(),
                new CoroutinesDispatcherProvider());
    }
}
