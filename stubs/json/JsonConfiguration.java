// Renamed kotlinx.serialization.json.Json (a configured Json instance) under another name: the
// same renamed members as zp.b_2, which it is.
package json;

import kotlinx.serialization.json.Json;
import zp.b_2;

public final class JsonConfiguration extends b_2 {
    public JsonConfiguration(Json json) {
        super(json);
    }
}
