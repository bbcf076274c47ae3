// kotlinx.serialization.internal.LongSerializer under a short name (a = INSTANCE): the same serializer as serializers.LongSerializer.
package yp;

import serializers.LongSerializer;

public final class o0_2 {
    public static final LongSerializer a = LongSerializer.INSTANCE;

    private o0_2() {
    }
}
