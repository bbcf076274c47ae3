// kotlinx.serialization.internal.IntSerializer under another name (INSTANCE): the same serializer as serializers.IntSerializer.
package builtins;

import serializers.IntSerializer;

public final class IntValueSerializer {
    public static final IntSerializer INSTANCE = IntSerializer.INSTANCE;

    private IntValueSerializer() {
    }
}
