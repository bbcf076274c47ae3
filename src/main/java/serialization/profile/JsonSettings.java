/*
 * Singleton lambda given a builder of type e_2: it checks the argument is non-null, sets the
 * builder's c field to true and returns Unit.a.
 */
package serialization.profile;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.core.Unit;

import kotlin.jvm.functions.Function1;

import zp.e_2;

public final class JsonSettings extends Lambda implements Function1 {
    public static final JsonSettings JSON_SETTINGS = new JsonSettings(1);

    public JsonSettings(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        e_2 builder = (e_2) obj;
        Intrinsics.checkNotNullParameter(builder, "$this$Json");
        builder.c = true;
        return Unit.a;
    }
}
