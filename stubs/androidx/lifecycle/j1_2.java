// Two classes under one short name. As androidx.lifecycle.ViewModelLazy (final in the library) it
// is a kotlin.Lazy handing on to the real lazy. As LaunchDarkly's PersistentDataStoreWrapper (the
// SDK is not served here) it keeps string values by namespace and key (v reads, w writes), p the
// context keys generated so far by context kind, and k its logger.
package androidx.lifecycle;

import java.util.HashMap;

import kotlin.Lazy;

public final class j1_2<VM extends ViewModel> implements Lazy<VM> {
    private final Lazy<VM> lazy;

    /** Generated context keys by context kind. */
    public final HashMap p = new HashMap();
    public final qh.e_2 k;
    private final HashMap<String, String> values = new HashMap<>();

    public j1_2(Lazy<VM> lazy) {
        this.lazy = lazy;
        this.k = null;
    }

    public j1_2(qh.e_2 logger) {
        this.lazy = null;
        this.k = logger;
    }

    @Override
    public VM getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }

    /** getValue(namespace, key): the stored value, or null. */
    public synchronized String v(String namespace, String key) {
        return values.get(namespace + ":" + key);
    }

    /** setValue(namespace, key, value): a null value removes it. */
    public synchronized void w(String namespace, String key, String value) {
        if (value == null) {
            values.remove(namespace + ":" + key);
        } else {
            values.put(namespace + ":" + key, value);
        }
    }
}
