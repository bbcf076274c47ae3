// kotlinx.serialization.builtins.BuiltinSerializersKt under a short name (e = ListSerializer,
// f = MapSerializer, y = nullable), and the Google HTTP client's Preconditions.checkArgument
// (m with a message, n without), handing on to the real functions.
package a;

import java.util.List;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class a_2 {
    private a_2() {
    }

    public static <T> KSerializer<List<T>> e(KSerializer<T> elementSerializer) {
        return BuiltinSerializersKt.ListSerializer(elementSerializer);
    }

    public static <K, V> KSerializer<Map<K, V>> f(KSerializer<K> keySerializer, KSerializer<V> valueSerializer) {
        return BuiltinSerializersKt.MapSerializer(keySerializer, valueSerializer);
    }

    public static <T> KSerializer<T> y(KSerializer<T> serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }

    /** Preconditions.checkArgument(expression, message): IllegalArgumentException when false. */
    public static void m(Object message, boolean expression) {
        com.google.api.client.util.Preconditions.checkArgument(expression, message);
    }

    /** Preconditions.checkArgument(expression): IllegalArgumentException when false. */
    public static void n(boolean expression) {
        com.google.api.client.util.Preconditions.checkArgument(expression);
    }
}
