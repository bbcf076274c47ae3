// kotlinx.serialization.internal.BooleanSerializer under a short name (a = INSTANCE): the same serializer as serializers.BooleanSerializer.
package yp;

import serializers.BooleanSerializer;

public final class g_2 {
    public static final BooleanSerializer a = BooleanSerializer.INSTANCE;

    private g_2() {
    }
}
