// Renamed kotlinx.serialization.json.JsonElementKt (the JsonPrimitive accessors), whose members are
// renamed too: each hands on to the real accessor.
package zp;

import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonPrimitive;

public final class ViewModelHandler {
    private ViewModelHandler() {
    }

    public static int asRating(JsonPrimitive primitive) {
        return JsonElementKt.getInt(primitive);
    }
}
