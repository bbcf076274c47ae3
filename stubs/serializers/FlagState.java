// kotlinx.serialization.internal.BooleanSerializer under another name (INSTANCE): the same serializer as serializers.BooleanSerializer.
package serializers;

public final class FlagState {
    public static final BooleanSerializer INSTANCE = BooleanSerializer.INSTANCE;

    private FlagState() {
    }
}
