/*
 * Creates one of three objects from four injected providers, the choice fixed by kind at
 * construction: 0 yields a DrawingPropertiesViewModel, 1 a DrawingFileLockManager, and any other
 * value an AccountRepository. Each get call asks the providers afresh and builds a new instance.
 * The providers are untyped, so the cast at each slot is what ties a provider to a constructor
 * argument.
 */
package app.palette;

import android.content.Context;

import com.evrinex.autocad.services.AcadServices;

import java.io.File;

import app.account.AccountStore;
import app.analytics.AnalyticsReporter;
import app.analytics.NetworkMonitor;
import app.blockpalette.ServiceFactory;
import app.canvas.ServiceRegistry;
import app.cloud2.AccountRepository;
import app.cloud2.CloudFileManager;
import app.drawing.DrawingFileLockManager;
import app.settings.flags.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PropertiesPaletteFactory implements Factory {
    /**
     * Selects what get builds, and with it the meaning of each provider slot, so providers must be
     * supplied in the order the chosen branch reads them.
     */
    public final int kind;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;

    public PropertiesPaletteFactory(final Provider firstProvider, final Provider secondProvider,  final Provider thirdProvider, final Provider fourthProvider, final int kind) {
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    public final Object get() {
        switch (this.kind) {
            case 0:{
                // For kind 0 the slots are context, analytics reporter, service registry and
                // network monitor; kind 1 starts with the cloud file manager and ends with the
                // analytics reporter instead.
                final Context context = (Context)this.firstProvider.get();
                final AnalyticsReporter analyticsReporter = (AnalyticsReporter)this.secondProvider.get();
                final ServiceRegistry serviceRegistry = (ServiceRegistry)this.thirdProvider.get();
                final NetworkMonitor networkMonitor = (NetworkMonitor)this.fourthProvider.get();
                return new DrawingPropertiesViewModel(context, analyticsReporter, serviceRegistry, networkMonitor);
            }
            case 1:{
                final CloudFileManager cloudFileManager = (CloudFileManager)this.firstProvider.get();
                final FeatureFlagManager featureFlagManager = (FeatureFlagManager)this.secondProvider.get();
                final NetworkMonitor networkMonitor2 = (NetworkMonitor)this.thirdProvider.get();
                final AnalyticsReporter analyticsReporter2 = (AnalyticsReporter)this.fourthProvider.get();
                return new DrawingFileLockManager(cloudFileManager, featureFlagManager, networkMonitor2, analyticsReporter2);
            }
            // Any kind other than 0 or 1 lands here. fourthProvider is cast to ServiceFactory
            // rather than used as a plain Provider, so for this kind it must be a ServiceFactory
            // or get throws ClassCastException.
            default:
                final AccountStore accountStore = (AccountStore)this.firstProvider.get();
                final NetworkMonitor networkMonitor3 = (NetworkMonitor)this.secondProvider.get();
                final File file = (File)this.thirdProvider.get();
                final AcadServices acadServices = (AcadServices)((ServiceFactory)this.fourthProvider).get();
                return new AccountRepository(accountStore, networkMonitor3, file, acadServices);
        }
    }
}
