/*
 * A one-argument lambda that hands its argument, the held placeable and the offsets 0, 0 to
 * d0_2.d, then returns Unit.
 */
package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import w1.d0_2;
import w1.e0_2;

/** Placement block of MultiCaseLambda's measure case (kind 7): places the placeable at 0, 0. */
public final class DraftingSettingsViewModel extends Lambda implements Function1 {
    public final e0_2 placeable;
    public final int kind;

    public DraftingSettingsViewModel(e0_2 placeable, int kind) {
        super(1);
        this.placeable = placeable;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a d0_2 fails with ClassCastException before the call.
        d0_2.d((d0_2) obj, this.placeable, 0, 0);
        return Unit.INSTANCE;
    }
}
