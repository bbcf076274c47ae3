// Stand-in for Compose's SaveableHolder (what rememberSaveable keeps) under a short name: d is its
// saver, n the value it holds, e the registry, k the key, p the inputs and q the registry entry
// that c() registers; as the saver's scope it asks the registry whether a value can be saved.
package w0;

import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;

public class a_2 implements SaverScope {
    public Saver d;
    public Object n;
    public SaveableStateRegistry e;
    public String k;
    public Object[] p;
    public SaveableStateRegistry.Entry q;

    public a_2(Saver saver, SaveableStateRegistry registry, Object value) {
        this.d = saver;
        this.e = registry;
        this.n = value;
    }

    @Override
    public boolean canBeSaved(Object value) {
        return e == null || e.canBeSaved(value);
    }

    /** register: the holder's value, saved through its saver, is provided to the registry under its key. */
    public void c() {
        if (q != null) {
            throw new IllegalArgumentException("entry(" + q + ") is not null");
        }
        SaveableStateRegistry registry = e;
        if (registry != null) {
            q = registry.registerProvider(k, () -> d.save(this, n));
        }
    }
}
