/*
 * Returns one of three objects tied to a drafting settings fragment, chosen by the index fixed at
 * construction. Index 0 gives the fragment's grandparent fragment, 1 gives the fragment itself,
 * and any other index gives its viewModelFactory field, all read at call time.
 */
package app.actions;

import androidx.fragment.app.Fragment;

import app.cad.canvas.ViewModelFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentProvider extends Lambda implements Function0 {
    public final int index;
    public final DraftingSettingsFragment fragment;

    public FragmentProvider(DraftingSettingsFragment draftingSettingsFragment, int i) {
        super(0);
        this.index = i;
        this.fragment = draftingSettingsFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        DraftingSettingsFragment draftingSettingsFragment = this.fragment;
        switch (i) {
            case 0:
                // requireParentFragment throws IllegalStateException when a parent is absent, so
                // index 0 fails unless the fragment is nested two levels deep.
                Fragment requireParentFragment = draftingSettingsFragment.requireParentFragment().requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(requireParentFragment, "requireParentFragment(...)");
                return requireParentFragment;
            case 1:
                return draftingSettingsFragment;
            default:
                ViewModelFactory viewModelFactory = draftingSettingsFragment.viewModelFactory;
                if (viewModelFactory != null) {
                    return viewModelFactory;
                }
                // An unset viewModelFactory raises Kotlin's uninitialized-property error. The
                // following throw null is never reached and only ends the branch for Java's flow
                // rules.
                Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                throw null;
        }
    }
}
