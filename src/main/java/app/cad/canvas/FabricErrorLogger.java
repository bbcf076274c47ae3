/*
 * A two-argument function that logs an error message with a prefix chosen by variant. Variant 0
 * tags the message as a Fabric error; any other value tags it as a surfaceChanged setSize error.
 * The first argument is unboxed as a Number but its value is not used, and the second must be a
 * non-null String. The two shared instances cover the two variants.
 */
package app.cad.canvas;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import logging.Logger3;

import kotlin.jvm.functions.Function2;

public final class FabricErrorLogger extends Lambda implements Function2 {

    public final int variant;

    public static final FabricErrorLogger FABRIC_ERROR_INSTANCE = new FabricErrorLogger(2, 0);
    public static final FabricErrorLogger SURFACE_ERROR_INSTANCE = new FabricErrorLogger(2, 1);

    public FabricErrorLogger(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        switch (this.variant) {
            // The int argument is unboxed and discarded, but a value that is not a Number still
            // throws ClassCastException.
            case 0:
                ((Number) obj).intValue();
                String str = (String) obj2;
                // A null error text throws here, before anything is logged.
                Intrinsics.checkNotNullParameter(str, "error");
                Logger3.LOG.log("Fabric Error: " + str, new Object[0]);
                unit = Unit.INSTANCE;
                break;
            // Every variant other than 0 lands here, including the SURFACE_ERROR_INSTANCE value of
            // 1.
            default:
                ((Number) obj).intValue();
                String str2 = (String) obj2;
                Intrinsics.checkNotNullParameter(str2, "error");
                Logger3.LOG.log("surfaceChanged: setSize error: " + str2, new Object[0]);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
