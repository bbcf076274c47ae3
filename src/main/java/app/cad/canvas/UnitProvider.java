/*
 * A zero-argument function that always returns Unit. Both shared instances behave the same,
 * because every variant reaches the same branch.
 */
package app.cad.canvas;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class UnitProvider extends Lambda implements Function0 {

    public final int variant;

    public static final UnitProvider UNIT_INSTANCE_SECOND = new UnitProvider(0, 1);
    public static final UnitProvider UNIT_INSTANCE = new UnitProvider(0, 0);

    public UnitProvider(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override // functions.Function0
    public final Object invoke() {
        // Case 1 and default share one body, so the variant has no effect on the result.
        switch (variant) {
            case 1:
            default:
                return Unit.INSTANCE;
        }
    }
}
