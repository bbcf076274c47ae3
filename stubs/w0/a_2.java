// Stand-in for Compose's SaveableHolder (what rememberSaveable keeps) under a short name: d is its
// saver, n the value it holds; as the saver's scope it asks the registry whether a value can be
// saved.
package w0;

import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;

public class a_2 implements SaverScope {
    public Saver d;
    public Object n;
    public SaveableStateRegistry registry;

    public a_2(Saver saver, SaveableStateRegistry registry, Object value) {
        this.d = saver;
        this.registry = registry;
        this.n = value;
    }

    @Override
    public boolean canBeSaved(Object value) {
        return registry == null || registry.canBeSaved(value);
    }
}
