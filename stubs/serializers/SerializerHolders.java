// kotlinx.serialization.internal.BooleanSerializer under another name (ValueSerializer and INSTANCE): the same serializer as serializers.BooleanSerializer.
package serializers;

public final class SerializerHolders {
    public static final BooleanSerializer ValueSerializer = BooleanSerializer.INSTANCE;
    public static final BooleanSerializer INSTANCE = ValueSerializer;

    private SerializerHolders() {
    }
}
