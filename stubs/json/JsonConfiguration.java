// Renamed kotlinx.serialization.json.Json (a configured Json instance) under another name: the
// same renamed members as zp.b_2, which it is, and the other names the engine's Json goes by.
package json;

import kotlinx.serialization.json.Json;
import zp.b_2;

public final class JsonConfiguration extends b_2
        implements JsonConfigurationBuilder, jsonformat.JsonFormat, jsonformat.JsonCodec, codec.JsonCodec,
        format.JsonConfiguration {
    public JsonConfiguration(Json json) {
        super(json);
    }
}
