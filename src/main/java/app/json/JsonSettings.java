/*
 * Json configuration block with arity 1, shared as INSTANCE; invoke only checks the builder and
 * returns a0_2.a.
 */
package app.json;

import ao.a0_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import zp.e_2;

/**
 * Json configuration block that leaves the builder's settings unchanged.
 */
public final class JsonSettings extends Lambda implements Function1 {
    public static final JsonSettings INSTANCE = new JsonSettings(1);

    public Object invoke(Object o) {
        e_2 builder = (e_2) o;
        // Throws with the receiver name "$this$Json" when the builder is null.
        Intrinsics.checkNotNullParameter(builder, "$this$Json");
        return a0_2.a;
    }

    public JsonSettings(int arity) {
        super(arity);
    }
}
