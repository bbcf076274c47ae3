// Renamed holder of kotlinx.serialization.internal.StringSerializer, handing on to the real String serializer.
package builtins;

import kotlinx.serialization.KSerializer;

public final class StringSerializerHolder {
    public static final KSerializer<String> StringSerializer = serializers.StringSerializer.INSTANCE;

    private StringSerializerHolder() {
    }
}
