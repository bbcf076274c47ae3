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

/**
 * Resolves one dependency from the global Koin container, chosen by kind. DiGraph wraps each
 * lookup so it runs only when first needed.
 */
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
        // Kinds 0 to 6 map to fixed types. Every other value, including 7, falls to ServiceHolder,
        // so a new kind needs its own case before the default. Each branch throws
        // IllegalStateException if Koin is not started.
        switch (this.kind) {
            case 0:
                return ((ru.a_2) this.graph.getKoin().e).b.a(Reflection.a(StorageThresholdHolder.class));
            case 1:
                return ((ru.a_2) this.graph.getKoin().e).b.a(Reflection.a(ConsentViewModel.class));
            case 2:
                return ((ru.a_2) this.graph.getKoin().e).b.a(Reflection.a(SettingsStore.class));
            case 3:
                return ((ru.a_2) this.graph.getKoin().e).b.a(Reflection.a(AssistantViewModel.class));
            case 4:
                return ((ru.a_2) this.graph.getKoin().e).b.a(Reflection.a(AssistantWebViewHolder.class));
            case 5:
                return ((ru.a_2) this.graph.getKoin().e).b.a(Reflection.a(ApplicationRepository.class));
            case 6:
                return ((ru.a_2) this.graph.getKoin().e).b.a(Reflection.a(AppLifecycleComponent.class));
            default:
                return ((ru.a_2) this.graph.getKoin().e).b.a(Reflection.a(ServiceHolder.class));
        }
    }
}
