/*
 * Exposes app services as process-wide lazy values fetched from the global Koin container on first
 * read. The static initializer wraps one ServiceLookup per kind number in a synchronized Kotlin
 * Lazy. The getters here and ServiceFactories read those Lazy objects, and each lookup calls back
 * into getKoin. Loading the class never touches Koin, but the first read of any value needs a
 * started Koin.
 */
package app.auth3;

import app.consent5.ConsentViewModel;
import app.session5.AppLifecycleComponent;
import app.settings.SettingsStore;

import assistant.AssistantViewModel;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import kotlin.LazyKt;

public final class DiGraph {
    public static final Object sessionStore$delegate;
    public static final Object accountService$delegate;
    public static final Object profileRepository$delegate;
    public static final Object networkClient$delegate;
    public static final Object configProvider$delegate;
    public static final Object analyticsTracker$delegate;
    public static final Object serviceHolder$delegate;

    static {
        // This instance only gives each ServiceLookup access to getKoin. SYNCHRONIZED makes
        // concurrent first reads wait for one lookup instead of running several.
        DiGraph diGraph = new DiGraph();
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        sessionStore$delegate = LazyKt.lazy(mode, new ServiceLookup(diGraph, 0));
        accountService$delegate = LazyKt.lazy(mode, new ServiceLookup(diGraph, 1));
        profileRepository$delegate = LazyKt.lazy(mode, new ServiceLookup(diGraph, 2));
        networkClient$delegate = LazyKt.lazy(mode, new ServiceLookup(diGraph, 3));
        // Created but never stored
        LazyKt.lazy(mode, new ServiceLookup(diGraph, 4));
        configProvider$delegate = LazyKt.lazy(mode, new ServiceLookup(diGraph, 5));
        analyticsTracker$delegate = LazyKt.lazy(mode, new ServiceLookup(diGraph, 6));
        serviceHolder$delegate = LazyKt.lazy(mode, new ServiceLookup(diGraph, 7));
    }

    /**
     * Returns the ConsentViewModel from lookup kind 1; ServiceFactories kind 2 returns the same
     * instance.
     */
    public static ConsentViewModel getAccountService() {
        return (ConsentViewModel) ((Lazy) accountService$delegate).getValue();
    }

    /**
     * The assistant's view model, resolved through Koin on the first call.
     */
    public static AssistantViewModel getNetworkClient() {
        return (AssistantViewModel) ((Lazy) networkClient$delegate).getValue();
    }

    /**
     * The analytics tracker's lifecycle component, resolved through Koin on the first call.
     */
    public static AppLifecycleComponent getTrackerViewModel() {
        return (AppLifecycleComponent) ((Lazy) analyticsTracker$delegate).getValue();
    }

    /**
     * The user's project settings store, resolved through Koin on the first call.
     */
    public static SettingsStore getProjectRepository() {
        return (SettingsStore) ((Lazy) profileRepository$delegate).getValue();
    }

    /**
     * GlobalContext holds null until a KoinApplication is started. The exception thrown in that
     * case is not stored by the Lazy, so a later read tries the lookup again.
     */
    public final Koin getKoin() {
        Koin koin = GlobalContext.INSTANCE.getOrNull();
        if (koin != null) {
            return koin;
        }
        throw new IllegalStateException("KoinApplication has not been started".toString());
    }
}
