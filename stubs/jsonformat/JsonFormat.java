// Renamed kotlinx.serialization.json.Json (the engine's Json) under another name: the members
// called under this name, served by zp.b_2.
package jsonformat;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.JsonElement;

public interface JsonFormat {
    <T> T decodeFromString(String string, DeserializationStrategy<? extends T> deserializer);

    <T> T decodeFromJsonElement(DeserializationStrategy<? extends T> deserializer, JsonElement element);
}
