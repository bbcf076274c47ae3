/*
 * Provides three shared Function1 instances whose invoke casts its argument to
 * SemanticsPropertyReceiver and returns Unit without touching the argument, so each one acts as an
 * empty semantics block.
 */
package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class EmptyLambda extends Lambda implements Function1 {
    /**
     * The variant only picks a switch branch, and all branches behave the same. An argument that
     * is not a receiver throws ClassCastException, while null passes the cast.
     */
    public static final EmptyLambda variantZero = new EmptyLambda(1, 0);
    public static final EmptyLambda variantOne = new EmptyLambda(1, 1);
    public static final EmptyLambda variantTwo = new EmptyLambda(1, 2);
    public final int variant;

    public EmptyLambda(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object param) {
        switch (this.variant) {
            case 0: {
                SemanticsPropertyReceiver it1 = (SemanticsPropertyReceiver) param;
                return Unit.INSTANCE;
            }
            case 1: {
                SemanticsPropertyReceiver it2 = (SemanticsPropertyReceiver) param;
                return Unit.INSTANCE;
            }
            default: {
                SemanticsPropertyReceiver it3 = (SemanticsPropertyReceiver) param;
                return Unit.INSTANCE;
            }
        }
    }
}
