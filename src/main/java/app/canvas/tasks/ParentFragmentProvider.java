/*
 * Lazily supplies the parent fragment of a TraceSettingsFragment2; both id branches return the
 * same parent, so id does not change the result.
 */
package app.canvas.tasks;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the parent fragment of a {@link TraceSettingsFragment2}.
 */
public final class ParentFragmentProvider extends Lambda implements Function0 {
    public final int id;
    public final TraceSettingsFragment2 fragment;
    public final Object invoke() {
        switch(this.id) {
            case 0:
                // requireParentFragment throws IllegalStateException when the fragment has no
                // parent fragment, so the provider must only be invoked on a nested, attached
                // fragment.
                androidx.fragment.app.Fragment parentFragment = fragment.requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(parentFragment, "requireParentFragment(...)");
                return parentFragment;
            default:
                parentFragment = fragment.requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(parentFragment, "requireParentFragment(...)");
                return parentFragment;
        }
    }

    public ParentFragmentProvider(TraceSettingsFragment2 fragment, int id) {
        super(0);
        this.id = id;
        this.fragment = fragment;
    }
}
