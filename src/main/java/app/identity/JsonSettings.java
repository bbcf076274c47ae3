/*
 * A configuration block for a JsonBuilder: it sets ignoreUnknownKeys to true on the builder it
 * receives and returns Unit. One shared object is kept in the static instance field.
 */
package app.identity;

import app.core.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.json.JsonBuilder;

public final class JsonSettings extends Lambda implements Function1 {
    public static final JsonSettings instance = new JsonSettings(1);

    public JsonSettings(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        JsonBuilder builder = (JsonBuilder) obj;
        Intrinsics.checkNotNullParameter(builder, "$this$Json");
        builder.ignoreUnknownKeys = true;
        return Unit.INSTANCE;
    }
}
