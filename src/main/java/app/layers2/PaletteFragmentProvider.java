/*
 * Supplies what ViewsPaletteFragment's view-model lazies need, chosen by type code: type 0 gives
 * the parent fragment, type 1 the fragment itself, and any other type its ViewModelFactory.
 */
package app.layers2;

import androidx.fragment.app.Fragment;

import app.cad.canvas.ViewModelFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class PaletteFragmentProvider extends Lambda implements Function0 {
    public final int type;
    public final ViewsPaletteFragment fragment;

    public PaletteFragmentProvider(ViewsPaletteFragment viewsPaletteFragment, int i) {
        super(0);
        this.type = i;
        this.fragment = viewsPaletteFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                Fragment parentFragment = this.fragment.requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(parentFragment, "requireParentFragment(...)");
                return parentFragment;
            case 1:
                return this.fragment;
            default:
                // The factory is set in onAttach, so asking for it before then, or after onAttach
                // failed to build it, throws the uninitialized-property exception instead of
                // returning null.
                ViewModelFactory viewModelFactory = this.fragment.viewModelFactory;
                if (viewModelFactory != null) {
                    return viewModelFactory;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                throw null;
        }
    }
}
