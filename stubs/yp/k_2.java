// kotlinx.serialization's CacheEntry (internal there) under a short name: what a serializer cache
// keeps per class, a the serializer found for it (null when there is none).
package yp;

import kotlinx.serialization.KSerializer;

public final class k_2 {
    /** serializer */
    public final KSerializer a;

    public k_2(KSerializer serializer) {
        this.a = serializer;
    }
}
