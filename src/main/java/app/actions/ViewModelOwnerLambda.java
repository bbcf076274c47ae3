package app.actions;

import androidx.fragment.app.Fragment;

import app.cad.canvas.ViewModelFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * The preferences tab's view model owners by index: 0 gives the grandparent fragment (the editor
 * holding the settings palette), 1 gives the fragment itself, and any other value gives the
 * factory onAttach took from the drawing's component.
 */
public final class ViewModelOwnerLambda extends Lambda implements Function0 {
    public final int index;
    public final PaletteSettingsFragment fragment;

    public ViewModelOwnerLambda(PaletteSettingsFragment paletteSettingsFragment, int i) {
        super(0);
        this.index = i;
        this.fragment = paletteSettingsFragment;
    }

    @Override
    public final Object invoke() {
        PaletteSettingsFragment paletteSettingsFragment = this.fragment;
        switch (this.index) {
            case 0:
                Fragment requireParentFragment = paletteSettingsFragment.requireParentFragment().requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(requireParentFragment, "requireParentFragment(...)");
                return requireParentFragment;
            case 1:
                return paletteSettingsFragment;
            default:
                ViewModelFactory device = paletteSettingsFragment.device;
                if (device != null) {
                    return device;
                }
                Intrinsics.throwUninitializedPropertyAccessException("device");
                throw null;
        }
    }
}
