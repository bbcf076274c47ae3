// kotlinx.serialization.internal.StringSerializer under another name (INSTANCE): the same serializer as serializers.StringSerializer.
package builtins;

import serializers.StringSerializer;

public final class StringValueSerializer {
    public static final StringSerializer INSTANCE = StringSerializer.INSTANCE;

    private StringValueSerializer() {
    }
}
