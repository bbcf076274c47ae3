// kotlinx.serialization.internal.IntSerializer under a short name (a = INSTANCE): the same serializer as serializers.IntSerializer.
package yp;

import serializers.IntSerializer;

public final class j0_2 {
    public static final IntSerializer a = IntSerializer.INSTANCE;

    private j0_2() {
    }
}
