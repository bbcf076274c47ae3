/*
 * A zero-argument supplier bound to a PaletteSettingsFragment. Its case index picks what it
 * returns: the fragment's grandparent fragment, the fragment itself, or the ViewModelFactory held
 * in its device field.
 */
package app.actions;

import androidx.fragment.app.Fragment;

import app.cad.canvas.ViewModelFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FragmentDependencyLambda extends Lambda implements Function0 {
    public final PaletteSettingsFragment $tmp0;
    public final int caseIndex;

    public FragmentDependencyLambda(PaletteSettingsFragment paletteSettingsFragment, int i) {
        super(0);
        this.caseIndex = i;
        this.$tmp0 = paletteSettingsFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // requireParentFragment throws if either level has no parent, so case 0 only works
                // while the fragment is nested two levels deep.
                Fragment requireParentFragment = this.$tmp0.requireParentFragment().requireParentFragment();
                return requireParentFragment;
            case 1:
                return this.$tmp0;
            default:
                ViewModelFactory viewModelFactory = this.$tmp0.device;
                if (viewModelFactory != null) {
                    return viewModelFactory;
                }
                // A null factory means the field was never set, so this throws instead of
                // returning null.
                Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                throw null;
        }
    }
}
