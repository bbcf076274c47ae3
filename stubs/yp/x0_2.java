// kotlinx.serialization's ParametrizedCacheEntry (internal there) under a short name: a maps a
// class's type arguments to the serializer found for them (as a Result).
package yp;

import java.util.concurrent.ConcurrentHashMap;

public final class x0_2 {
    /** serializers */
    public final ConcurrentHashMap<Object, Object> a = new ConcurrentHashMap<>();
}
