// Renamed kotlinx.serialization.json.Json (the engine's Json) under another name: the members
// called under this name, served by zp.b_2.
package codec;

import kotlinx.serialization.SerializationStrategy;

public interface JsonCodec {
    <T> String encodeToString(SerializationStrategy<? super T> serializer, T value);

    <T> String encode(SerializationStrategy<? super T> serializer, T value);
}
