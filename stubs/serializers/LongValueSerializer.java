// kotlinx.serialization.internal.LongSerializer under another name (INSTANCE): the same serializer as serializers.LongSerializer.
package serializers;

public final class LongValueSerializer {
    public static final LongSerializer INSTANCE = LongSerializer.INSTANCE;

    private LongValueSerializer() {
    }
}
