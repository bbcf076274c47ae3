// kotlinx.serialization.internal.BooleanSerializer under another name (INSTANCE): the same serializer as serializers.BooleanSerializer.
package yp;

import serializers.BooleanSerializer;

public final class ValueSerializer {
    public static final BooleanSerializer INSTANCE = BooleanSerializer.INSTANCE;

    private ValueSerializer() {
    }
}
