// Renamed kotlinx.serialization.json.Json (the engine's Json) under another name: the members
// called under this name, served by zp.b_2.
package json;

import kotlinx.serialization.SerializationStrategy;

public interface JsonConfigurationBuilder {
    <T> String encodeToString(SerializationStrategy<? super T> serializer, T value);
}
