// Stand-in for Kotlin's internal EmptyMap under a renamed name: the one shared empty, read-only map
// (INSTANCE, EMPTY and DEFAULT are the same object, as the callers read it under each name).
package collections;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

public final class DropboxRequestScope extends AbstractMap<Object, Object> implements Serializable {
    public static final DropboxRequestScope INSTANCE = new DropboxRequestScope();
    public static final DropboxRequestScope EMPTY = INSTANCE;
    public static final DropboxRequestScope DEFAULT = INSTANCE;

    private DropboxRequestScope() {
    }

    @Override
    public Set<Entry<Object, Object>> entrySet() {
        return Collections.emptySet();
    }

    @Override
    public String toString() {
        return "{}";
    }
}
