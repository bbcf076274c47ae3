/*
 * A zero-argument supplier for IxvaRexDialog, chosen by kind. Kind 0 returns the dialog's parent
 * fragment, kind 1 the dialog itself, and any other kind the dialog's injected ViewModelFactory.
 */
package ixvarex;

import androidx.fragment.app.Fragment;

import app.cad.canvas.ViewModelFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ParentFragmentProvider extends Lambda implements Function0 {
    public final IxvaRexDialog fragment;
    public final int kind;

    public ParentFragmentProvider(IxvaRexDialog ixvaRexDialog, int i) {
        super(0);
        this.kind = i;
        this.fragment = ixvaRexDialog;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // requireParentFragment throws IllegalStateException if the dialog is not hosted
                // inside another fragment.
                Fragment requireParentFragment = this.fragment.requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(requireParentFragment, "requireParentFragment(...)");
                return requireParentFragment;
            case 1:
                IxvaRexDialog ixvaRexDialog = this.fragment;
                return ixvaRexDialog;
            default:
                ViewModelFactory viewModelFactory = this.fragment.viewModelFactory;
                // The factory must be injected before this runs. Otherwise the call below throws
                // UninitializedPropertyAccessException naming viewModelFactory.
                if (viewModelFactory != null) {
                    return viewModelFactory;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                throw null;
        }
    }
}
