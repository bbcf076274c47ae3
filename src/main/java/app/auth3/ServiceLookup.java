/*
 * Resolves one service type from the global Koin root scope and serves as the initializer of a
 * DiGraph Lazy. The kind number picks the class, which is passed as a Kotlin KClass with no
 * qualifier and no parameters. DiGraph creates kinds 0 to 7 once each in its static block, so
 * after a successful lookup invoke does not run again for that stored Lazy.
 */
package app.auth3;

import app.assistant.AssistantWebViewHolder;
import app.config.ServiceHolder;
import app.consent5.ConsentViewModel;
import app.session5.AppLifecycleComponent;
import app.session5.ApplicationRepository;
import app.settings.SettingsStore;
import app.storage.StorageThresholdHolder;
import assistant.AssistantViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ServiceLookup extends Lambda implements Function0 {
    public final int kind;
    public final DiGraph graph;

    public ServiceLookup(DiGraph diGraph, int i) {
        super(0);
        this.kind = i;
        this.graph = diGraph;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // getKoin throws IllegalStateException here if Koin has not been started. The same
                // holds for every case below.
                return this.graph.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(StorageThresholdHolder.class), null, null);
            case 1:
                return this.graph.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ConsentViewModel.class), null, null);
            case 2:
                return this.graph.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null);
            case 3:
                return this.graph.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AssistantViewModel.class), null, null);
            case 4:
                return this.graph.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AssistantWebViewHolder.class), null, null);
            case 5:
                return this.graph.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ApplicationRepository.class), null, null);
            case 6:
                return this.graph.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AppLifecycleComponent.class), null, null);
            // Kind 7 and any number outside 0 to 6 resolve ServiceHolder.
            default:
                return this.graph.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ServiceHolder.class), null, null);
        }
    }
}
