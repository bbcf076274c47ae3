/*
 * Provides Koin definition bodies as one Function2 class, with the int kind choosing which service
 * a call produces. Each call receives the Koin Scope and ParametersHolder and requires both to be
 * non-null. Every kind except 0 returns the value of a DiGraph lazy, so repeated factory calls
 * hand back the same resolved instance. Kind 0 instead returns the application Context taken from
 * DeviceUtils.application.
 */
package app.auth3;

import android.content.Context;

import app.session5.AppLifecycleComponent;
import app.session5.ApplicationRepository;
import app.settings.SettingsStore;
import app.storage.StorageThresholdHolder;
import common.DeviceUtils;
import assistant.AssistantViewModel;

import kotlin.Lazy;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ServiceFactories implements Function2 {
    /**
     * Selects the case in invoke: 0 gives the Context, 1 to 5 read DiGraph lazies, and 6 or any
     * other value reads the analytics tracker lazy.
     */
    public final int kind;

    public ServiceFactories(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        try {
            switch (this.kind) {
                case 0:
                    Scope scope = (Scope) obj;
                    // A null Scope or ParametersHolder fails these checks before any lookup or
                    // context access happens.
                    Intrinsics.checkNotNullParameter(scope, "$this$single");
                    Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
                    Context APP_CONTEXT = DeviceUtils.application;
                    // DeviceUtils.application must be set before this singleton is first resolved.
                    // Otherwise the checked Exception below reaches the caller through
                    // sneakyThrow.
                    if (APP_CONTEXT == null) {
                        throw new Exception("Application context isn't initialized");
                    }
                    Context applicationContext = APP_CONTEXT.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    return applicationContext;
                case 1:
                    Scope scope2 = (Scope) obj;
                    Intrinsics.checkNotNullParameter(scope2, "$this$factory");
                    Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
                    // This is the same Lazy that ServiceLookup kind 0 initializes. It is read
                    // through the field because DiGraph has no getter for it.
                    return (StorageThresholdHolder) ((Lazy) DiGraph.sessionStore$delegate).getValue();
                case 2:
                    Scope scope3 = (Scope) obj;
                    Intrinsics.checkNotNullParameter(scope3, "$this$factory");
                    Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
                    return DiGraph.getAccountService();
                case 3:
                    Scope scope4 = (Scope) obj;
                    Intrinsics.checkNotNullParameter(scope4, "$this$factory");
                    Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
                    return (SettingsStore) ((Lazy) DiGraph.profileRepository$delegate).getValue();
                case 4:
                    Scope scope5 = (Scope) obj;
                    Intrinsics.checkNotNullParameter(scope5, "$this$factory");
                    Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
                    return (AssistantViewModel) ((Lazy) DiGraph.networkClient$delegate).getValue();
                case 5:
                    Scope scope6 = (Scope) obj;
                    Intrinsics.checkNotNullParameter(scope6, "$this$factory");
                    Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
                    return (ApplicationRepository) ((Lazy) DiGraph.configProvider$delegate).getValue();
                // Kind 6 and any unexpected kind land here, so a wrong kind number yields the
                // analytics tracker's component rather than an error.
                default:
                    Scope scope7 = (Scope) obj;
                    Intrinsics.checkNotNullParameter(scope7, "$this$factory");
                    Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
                    return (AppLifecycleComponent) ((Lazy) DiGraph.analyticsTracker$delegate).getValue();
            }
        } catch (Throwable thrown) {
            // The caught Throwable is rethrown unchanged, whether checked or not. sneakyThrow
            // never returns, so this throw only ends the branch.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
