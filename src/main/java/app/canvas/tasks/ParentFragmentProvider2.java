/*
 * A Function0 that returns the parent fragment of a TracePaletteFragment each time it is invoked.
 * requireParentFragment throws IllegalStateException when the fragment has no parent, so invoke
 * must only run while the fragment is nested in another fragment. Both kind values return the same
 * result.
 */
package app.canvas.tasks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ParentFragmentProvider2 extends Lambda implements Function0 {
    public final TracePaletteFragment fragment;
    /**
     * Only picks a switch branch, and the two branches are identical.
     */
    public final int kind;

    public ParentFragmentProvider2(TracePaletteFragment tracePaletteFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = tracePaletteFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                androidx.fragment.app.Fragment parentFragment = this.fragment.requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(parentFragment, "requireParentFragment(...)");
                return parentFragment;
            default:
                androidx.fragment.app.Fragment parentFragment2 = this.fragment.requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(parentFragment2, "requireParentFragment(...)");
                return parentFragment2;
        }
    }
}
