// Stand-in for Compose's SaveableStateHolderImpl.RegistryHolder under a short name: the key's
// registry (the real SaveableStateRegistry) and whether its state is to be kept.
package w0;

import androidx.compose.runtime.saveable.SaveableStateRegistry;

import java.util.List;
import java.util.Map;

public final class e_2 {
    public final Object key;
    public final SaveableStateRegistry registry;
    public boolean shouldSave = true;

    public e_2(Object key, SaveableStateRegistry registry) {
        this.key = key;
        this.registry = registry;
    }

    /** saveTo: the registry's state goes under the key, or the key is dropped when nothing is kept. */
    public void saveTo(Map<Object, Map<String, List<Object>>> states) {
        if (shouldSave) {
            Map<String, List<Object>> saved = registry.performSave();
            if (saved.isEmpty()) {
                states.remove(key);
            } else {
                states.put(key, saved);
            }
        }
    }
}
