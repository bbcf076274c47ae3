// Renamed kotlinx.serialization.builtins.BuiltinSerializersKt.MapSerializer (the serializer of a Map from its key and value serializers), handing on to the real library.
package app.builtins;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class MapSerializer {
    private MapSerializer() {
    }

    public static <K, V> KSerializer<Map<K, V>> of(KSerializer<K> keySerializer, KSerializer<V> valueSerializer) {
        return BuiltinSerializersKt.MapSerializer(keySerializer, valueSerializer);
    }
}
