// kotlinx.serialization's MutableSoftReference (internal there) under a short name: a holds the
// soft reference; a(factory) returns its value, or makes, stores and returns a new one under a lock.
package yp;

import java.lang.ref.SoftReference;
import kotlin.jvm.functions.Function0;

public final class s0_2 {
    /** reference */
    public volatile SoftReference<Object> a = new SoftReference<>(null);

    /** getOrSetWithLock */
    public synchronized Object a(Function0<?> factory) {
        Object value = a.get();
        if (value != null) {
            return value;
        }
        Object created = factory.invoke();
        a = new SoftReference<>(created);
        return created;
    }
}
