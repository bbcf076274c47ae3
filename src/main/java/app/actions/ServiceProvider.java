/*
 * Acts as a Dagger factory for four view models: the kind chosen at construction decides which
 * class get() builds, and the context plus five providers supply its constructor arguments. Each
 * get() call resolves the providers again and returns a new instance with a fresh
 * CoroutinesDispatcherProvider. The seven-argument constructor takes the kind as its last
 * argument. The six-argument one fixes kind 3 and requires lm.c_2 for the providers the
 * LayersViewModel branch reads directly.
 */
package app.actions;

import android.content.Context;

import app.account.AccountStore;
import app.analytics.AnalyticsReporter;
import app.analytics.NetworkMonitor;
import app.canvas.ServiceRegistry;
import app.cloud2.CloudFileManager;
import app.cloud2.CoroutinesDispatcherProvider;
import app.cloud2.ThrottleGate;
import kd.WifiDeviceManager;
import app.filebrowser.ItemActionViewModel;
import app.layers.LayersViewModel;
import app.preferences2.PreferenceStorage;
import app.settings.flags.FeatureFlagManager;
import app.ui.support.ContactSupportViewModel;

import com.evrinex.autocad.crosscloudfs.core.CloudStorage;
import com.evrinex.autocad.services.auth.AcadAuth;

public final class ServiceProvider implements dagger.internal.Factory {
    // Selects which instance get() builds.
    public final int kind;
    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;
    /**
     * Fields are declared in a different order from the constructor parameters. Both constructors
     * match fourthProvider and fifthProvider by name, not by position.
     */
    public final javax.inject.Provider fifthProvider;
    public final javax.inject.Provider fourthProvider;

    /**
     * The context must come from an lm.c_2, while the other five slots accept any Provider.
     */
    public ServiceProvider(lm.c_2 contextProvider, javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider, javax.inject.Provider fourthProvider, javax.inject.Provider fifthProvider, int i) {
        this.kind = i;
        this.contextProvider = contextProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return (PalettesViewModel) new PalettesViewModel((Context) contextProvider.get(),
                        (AnalyticsReporter) firstProvider.get(),
                        (ServiceRegistry) secondProvider.get(),
                        (WifiDeviceManager) thirdProvider.get(),
                        (PreferenceStorage) fourthProvider.get(),
                        (ThrottleGate) fifthProvider.get(),
                        new CoroutinesDispatcherProvider());
            // ItemActionViewModel reads the five providers in slot order as file manager,
            // analytics, storage, account and preferences.
            case 1:
                return new ItemActionViewModel((Context) contextProvider.get(),
                        (CloudFileManager) firstProvider.get(),
                        (AnalyticsReporter) secondProvider.get(),
                        (CloudStorage) thirdProvider.get(),
                        (AccountStore) fourthProvider.get(),
                        (PreferenceStorage) fifthProvider.get(),
                        new CoroutinesDispatcherProvider());
            // ContactSupportViewModel takes its dispatcher provider third, so the network monitor
            // and later providers move one position further along its parameter list.
            case 2:
                return (ContactSupportViewModel) new ContactSupportViewModel((Context) contextProvider.get(),
                        (AccountStore) firstProvider.get(),
                        new CoroutinesDispatcherProvider(),
                        (NetworkMonitor) secondProvider.get(),
                        (AcadAuth) thirdProvider.get(),
                        (FeatureFlagManager) fourthProvider.get(),
                        (PreferenceStorage) fifthProvider.get());
            // Kind 3, and any value outside 0 to 2, builds a LayersViewModel. It reads
            // fifthProvider's field a directly as a String instead of calling get(), which needs
            // fifthProvider to be an lm.c_2. It passes fourthProvider's value last.
            default:
                return new LayersViewModel((Context) contextProvider.get(),
                        (String) firstProvider.get(),
                        (AnalyticsReporter) secondProvider.get(),
                        (ServiceRegistry) thirdProvider.get(),
                        (String) ((lm.c_2) fifthProvider).a,
                        (NetworkMonitor) fourthProvider.get());
        }
    }

    /**
     * Kind is fixed at 3. Context, first, third and fifth slots must be lm.c_2 instances, while
     * second and fourth accept any Provider.
     */
    public ServiceProvider(lm.c_2 contextProvider, lm.c_2 firstProvider, javax.inject.Provider secondProvider, lm.c_2 thirdProvider, lm.c_2 fifthProvider, javax.inject.Provider fourthProvider) {
        this.kind = 3;
        this.contextProvider = contextProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fifthProvider = fifthProvider;
        this.fourthProvider = fourthProvider;
    }
}
