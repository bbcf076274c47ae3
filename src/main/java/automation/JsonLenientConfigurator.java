/*
 * A shared one-argument function: given a kotlinx.serialization JsonBuilder, it sets the builder's
 * c flag to true and returns Unit.
 */
package automation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.JsonBuilder;

public final class JsonLenientConfigurator extends Lambda implements Function1 {
    public static final JsonLenientConfigurator INSTANCE = new JsonLenientConfigurator(1);

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not a JsonBuilder fails here with ClassCastException.
        JsonBuilder builder = (JsonBuilder) obj;
        Intrinsics.f(builder, "$this$Json");
        builder.c = true;
        return Unit.INSTANCE;
    }

    public JsonLenientConfigurator(int i) {
        super(i);
    }
}
