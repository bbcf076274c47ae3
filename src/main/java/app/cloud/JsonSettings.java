/*
 * Configures a JsonBuilder for lenient use. Unknown keys are ignored, loose syntax is accepted,
 * unfitting input values are coerced to their defaults, output is pretty printed, and properties
 * equal to their defaults are left out when encoding. DEFAULT is a shared instance of arity 1.
 */
package app.cloud;

import app.json.JsonBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JsonSettings extends Lambda implements Function1 {
    public static final JsonSettings DEFAULT = new JsonSettings(1);

    @Override
    public final Object invoke(Object obj) {
        JsonBuilder Json = (JsonBuilder) obj;
        Intrinsics.checkNotNullParameter(Json, "$this$Json");
        Json.ignoreUnknownKeys = true;
        Json.isLenient = true;
        Json.coerceInputValues = true;
        Json.prettyPrint = true;
        Json.encodeDefaults = false;
        return Unit.INSTANCE;
    }

    public JsonSettings(int i) {
        super(i);
    }
}
