/*
 * Dagger factory that builds a new ImageAttachViewModel on every get() call from eight injected
 * sources plus a fresh CoroutinesDispatcherProvider. Each source is read inside get(), not in the
 * constructor, so the view model receives whatever the providers supply at that moment.
 */
package app.commandline;

import android.content.Context;

import app.analytics.AnalyticsReporter;
import app.analytics.NetworkMonitor;
import app.cloud2.CoroutinesDispatcherProvider;
import app.cloud2.CloudFileManager;
import com.evrinex.autocad.crosscloudfs.core.CloudStorage;
import inject.Injector;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.canvas.ServiceRegistry;
import app.xrefs.XrefResolver;

public final class ToolCacheFactory implements Factory {
    public final Provider contextProvider;
    public final Provider preferences;
    public final Provider session;
    public final Provider toolService;
    public final Provider storageProvider;
    public final Injector storageName;
    public final Provider sessionProvider;
    public final Provider settingsProvider;


    /**
     * The two leading Injector arguments are stored in Provider fields, so Injector must be a
     * Provider. The argument order must match the order in which get() reads them.
     */
    public ToolCacheFactory(Injector contextInjector, Injector preferencesInjector, Provider lazyProvider3, Provider lazyProvider4, Provider lazyProvider5, Injector injector, Provider lazyProvider6, Provider lazyProvider7) {
        this.contextProvider = contextInjector;
        this.preferences = preferencesInjector;
        this.session = lazyProvider3;
        this.toolService = lazyProvider4;
        this.storageProvider = lazyProvider5;
        this.storageName = injector;
        this.sessionProvider = lazyProvider6;
        this.settingsProvider = lazyProvider7;
    }


    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        // preferences supplies the ServiceRegistry and session the XrefResolver; each cast throws
        // ClassCastException if a provider supplies another type.
        ServiceRegistry serviceRegistry = (ServiceRegistry) this.preferences.get();
        XrefResolver viewportManager = (XrefResolver) this.session.get();
        CloudFileManager toolManager = (CloudFileManager) this.toolService.get();
        CloudStorage cloudStorage = (CloudStorage) this.storageProvider.get();
        // storageName is read through its instance field rather than through get(), and it
        // supplies the String argument.
        String str = (String) this.storageName.instance;
        return new ImageAttachViewModel(context, serviceRegistry, viewportManager, toolManager, cloudStorage, str, new CoroutinesDispatcherProvider(),
                (NetworkMonitor) this.sessionProvider.get(),
                (AnalyticsReporter) this.settingsProvider.get());
    }
}
