/*
 * Zero-argument function with two behaviours picked by kind: 0 returns the owner's parent
 * fragment, which PlotContainerFragment wraps in a lazy to reach its DrawingViewModel, and any
 * other kind dismisses the owner and returns ao.a0_2.a.
 */
package stitch;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ParentFragmentAction extends Lambda implements Function0 {
    public final int kind;
    public final PlotContainerFragment owner;

    public ParentFragmentAction(PlotContainerFragment plotContainerFragment, int kind) {
        super(0);
        this.kind = kind;
        this.owner = plotContainerFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // requireParentFragment throws when the owner is not nested in another fragment,
                // so the view-model lookup depends on that nesting.
                Fragment parentFragment = this.owner.requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(parentFragment, "requireParentFragment(...)");
                return parentFragment;
            default:
                this.owner.dismiss();
                return ao.a0_2.a;
        }
    }
}
