package imageattach;

import android.content.Context;

import app.analytics.AnalyticsReporter;
import app.canvas.ServiceRegistry;
import app.cloud2.CoroutinesDispatcherProvider;
import com.evrinex.autocad.crosscloudfs.core.CloudStorage;
import app.commandline.CommandLineViewModel;
import app.cloud2.ExternalFileInfo;
import dagger.internal.Factory;
import inject.Injector;
import javax.inject.Provider;

/**
 * Builds a new command-line model (the editor's toolbar and command line) on every get(), over
 * the overlay's engine session. The providers are resolved then, not at construction; the injectors hand over
 * the values given when the view model component was made.
 */
public final class CanvasModelFactory implements Factory {
    public final Injector contextProvider;
    public final Injector adskIdProvider;
    public final Injector drawingProvider;
    public final Injector documentInfoProvider;
    public final Injector sessionIdProvider;
    public final Provider analyticsProvider;
    public final Provider rateLimiterProvider;
    public final Provider featureFlagsProvider;
    public final Provider userSettingsProvider;
    public final Provider cloudStorageProvider;
    public final Provider toolsDataProvider;

    public CanvasModelFactory(Injector contextProvider, Injector adskIdProvider, Injector drawingProvider, Injector documentInfoProvider, Injector sessionIdProvider, Provider analyticsProvider, Provider rateLimiterProvider, Provider featureFlagsProvider, Provider userSettingsProvider, Provider cloudStorageProvider, Provider toolsDataProvider) {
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
        CommandLineViewModel model = new CommandLineViewModel(
                (Context) this.contextProvider.get(),
                registry,
                (AnalyticsReporter) this.analyticsProvider.get(),
                (CloudStorage) this.cloudStorageProvider.get(),
                new CoroutinesDispatcherProvider(),
                (String) this.adskIdProvider.get());
        model.documentInfo = (ExternalFileInfo) this.documentInfoProvider.instance;
        model.setOrigin((String) this.sessionIdProvider.instance);
        return model;
    }
}
