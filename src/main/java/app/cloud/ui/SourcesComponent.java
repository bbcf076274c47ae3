/*
 * Stores the dependency providers for the sources feature as fields, one per constructor argument,
 * and never calls any of them. SourcesComponentProvider.get creates each instance by passing its
 * own fields in numeric order.
 */
package app.cloud.ui;

import app.console.ui.PaletteServiceFactory;
import javax.inject.Provider;

/**
 * Holds 34 injected providers, numbered in constructor order. forgeItemResolverProvider is the
 * PaletteServiceFactory.
 */
public final class SourcesComponent implements AttachImageViewModel {
    /**
     * Fields are declared in a different order from the constructor's assignments; only the
     * constructor decides which argument fills which field.
     */
    public final Provider appConfigProvider;
    public final Provider boxProviderProvider;
    public final Provider preferenceStorageProvider;
    public final Provider cloudFileManagerProvider;
    public final Provider cloudStorageProvider;
    public final Provider fileProvider;
    public final Provider analyticsReporterProvider;
    public final Provider syncAnalyticsListenerProvider;
    public final Provider acadAuthProvider;
    public final Provider dependenciesProvider;
    public final Provider accountRepositoryProvider;
    public final Provider contextProvider;
    public final Provider networkMonitorProvider;
    public final Provider dorlaRaStoreProvider;
    public final Provider listenerListProvider;
    public final Provider systemWrapperProvider;
    public final Provider fabricStartupProvider;
    /**
     * The only field typed as PaletteServiceFactory rather than Provider; it is taken from the
     * 25th argument.
     */
    public final PaletteServiceFactory forgeItemResolverProvider;
    public final Provider settingsManagerProvider;
    public final Provider launchDarklyFlagsProvider;
    public final Provider recentItemManagerProvider;
    public final Provider offlineFileManagerProvider;
    public final Provider firstStringProvider;
    public final Provider featureFlagManagerProvider;
    public final Provider foregroundSyncSchedulerProvider;
    public final Provider cloudInfoCollectorProvider;
    public final Provider infoBarMessageManagerProvider;
    public final Provider subscriptionViewModelProvider;
    public final Provider secondStringProvider;
    public final Provider accountStoreProvider;
    public final Provider dmProviderProvider;
    public final Provider gDriveProviderProvider;
    public final Provider oneDriveProviderProvider;
    public final Provider dropboxProviderProvider;

    /**
     * Argument order is the contract with SourcesComponentProvider.get: the second argument
     * becomes contextProvider, the third firstStringProvider and the fourth secondStringProvider.
     * Swapping two Provider arguments still compiles but wires the wrong dependency into the
     * field.
     */
    public SourcesComponent(Provider lazyProvider, Provider lazyProvider2, Provider lazyProvider3, Provider lazyProvider4, Provider lazyProvider5, Provider lazyProvider6, Provider lazyProvider7, Provider lazyProvider8, Provider lazyProvider9, Provider lazyProvider10, Provider lazyProvider11, Provider lazyProvider12, Provider lazyProvider13, Provider lazyProvider14, Provider lazyProvider15, Provider lazyProvider16, Provider lazyProvider17, Provider lazyProvider18, Provider lazyProvider19, Provider lazyProvider20, Provider lazyProvider21, Provider lazyProvider22, Provider lazyProvider23, Provider lazyProvider24, PaletteServiceFactory paletteFactory, Provider lazyProvider25, Provider lazyProvider26, Provider lazyProvider27, Provider lazyProvider28, Provider lazyProvider29, Provider lazyProvider30, Provider lazyProvider31, Provider lazyProvider32, Provider lazyProvider33) {
        // No argument is null-checked; each is stored as it is.
        this.appConfigProvider = lazyProvider;
        this.contextProvider = lazyProvider2;
        this.firstStringProvider = lazyProvider3;
        this.secondStringProvider = lazyProvider4;
        // Arguments 5 to 10 fill accountStoreProvider and then the five storage provider fields
        // that follow it in this list, in turn.
        this.accountStoreProvider = lazyProvider5;
        this.dmProviderProvider = lazyProvider6;
        this.gDriveProviderProvider = lazyProvider7;
        this.oneDriveProviderProvider = lazyProvider8;
        this.dropboxProviderProvider = lazyProvider9;
        this.boxProviderProvider = lazyProvider10;
        // Arguments 11 to 24 fill the fields up to fabricStartupProvider in this listed order,
        // which is not the declaration order above; for example, argument 13 becomes
        // cloudStorageProvider.
        this.preferenceStorageProvider = lazyProvider11;
        this.cloudFileManagerProvider = lazyProvider12;
        this.cloudStorageProvider = lazyProvider13;
        this.fileProvider = lazyProvider14;
        this.analyticsReporterProvider = lazyProvider15;
        this.syncAnalyticsListenerProvider = lazyProvider16;
        this.acadAuthProvider = lazyProvider17;
        this.dependenciesProvider = lazyProvider18;
        this.accountRepositoryProvider = lazyProvider19;
        this.networkMonitorProvider = lazyProvider20;
        this.dorlaRaStoreProvider = lazyProvider21;
        this.listenerListProvider = lazyProvider22;
        this.systemWrapperProvider = lazyProvider23;
        this.fabricStartupProvider = lazyProvider24;
        // From this point the fields run one ahead of the parameter names: lazyProvider25 fills
        // settingsManagerProvider, up to lazyProvider33 filling subscriptionViewModelProvider.
        this.forgeItemResolverProvider = paletteFactory;
        this.settingsManagerProvider = lazyProvider25;
        this.launchDarklyFlagsProvider = lazyProvider26;
        this.recentItemManagerProvider = lazyProvider27;
        this.offlineFileManagerProvider = lazyProvider28;
        this.featureFlagManagerProvider = lazyProvider29;
        this.foregroundSyncSchedulerProvider = lazyProvider30;
        this.cloudInfoCollectorProvider = lazyProvider31;
        this.infoBarMessageManagerProvider = lazyProvider32;
        this.subscriptionViewModelProvider = lazyProvider33;
    }
}
