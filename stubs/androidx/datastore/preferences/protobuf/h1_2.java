// An iterable view under a short name (the shrinker merged several into one class, picked by
// kind): kind 1 walks the entries of a Google HTTP client ArrayMap, in order.
package androidx.datastore.preferences.protobuf;

import java.util.Iterator;
import java.util.Map;

public final class h1_2 implements Iterable<Object> {
    private final int kind;
    private final Object source;

    public h1_2(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Iterator<Object> iterator() {
        switch (this.kind) {
            case 1:
                return (Iterator) new com.google.api.client.util.b_2((Map<?, ?>) this.source);
            default:
                return ((Iterable<Object>) this.source).iterator();
        }
    }
}
