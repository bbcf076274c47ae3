// Renamed kotlinx.serialization.json.Json (the engine's Json) under another name: the members
// called under this name, served by zp.b_2.
package jsonformat;

import kotlinx.serialization.SerializationStrategy;

public interface JsonCodec {
    <T> String encode(SerializationStrategy<? super T> serializer, T value);
}
