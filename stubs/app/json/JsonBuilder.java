// kotlinx.serialization.json.JsonBuilder under another name, its settings as fields: the settings
// the callers set, and json(), which runs a settings block on one and builds the real Json from it.
package app.json;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public final class JsonBuilder {
    public boolean ignoreUnknownKeys;
    public boolean isLenient;
    public boolean coerceInputValues;
    public boolean prettyPrint;
    public boolean encodeDefaults;

    public static Json json(Function1<Object, ?> builderAction) {
        JsonBuilder settings = new JsonBuilder();
        builderAction.invoke(settings);
        return JsonKt.Json(Json.Default, real -> {
            real.setIgnoreUnknownKeys(settings.ignoreUnknownKeys);
            real.setLenient(settings.isLenient);
            real.setCoerceInputValues(settings.coerceInputValues);
            real.setPrettyPrint(settings.prettyPrint);
            real.setEncodeDefaults(settings.encodeDefaults);
            return Unit.INSTANCE;
        });
    }
}
