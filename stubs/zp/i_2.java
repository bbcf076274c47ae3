// Renamed kotlinx.serialization.json.JsonElementKt (the JsonElement accessors), handing on to the real functions.
package zp;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

public final class i_2 {
    private i_2() {
    }

    /** The element as a JsonObject (jsonObject); throws when it is not one. */
    public static JsonObject e(JsonElement element) {
        return JsonElementKt.getJsonObject(element);
    }
}
