// Stand-in for the dispose result of SaveableStateHolderImpl's registering effect under a short
// name: on dispose the entry's state is saved and the key is no longer registered.
package w0;

import androidx.compose.runtime.DisposableEffectResult;

public final class f_2 implements DisposableEffectResult {
    public final e_2 entry;
    public final g_2 registry;
    public final Object key;

    public f_2(e_2 entry, g_2 registry, Object key) {
        this.entry = entry;
        this.registry = registry;
        this.key = key;
    }

    @Override
    public void dispose() {
        entry.saveTo(registry.a);
        registry.b.remove(key);
    }
}
