/*
 * Supplies one value per kind for LoginFragment's ViewModel lookup. Kind 0 returns the host
 * activity's ViewModelStore, kind 1 its default CreationExtras, and any other kind the fragment's
 * viewModelFactory field. Kinds 0 and 1 call requireActivity, which throws IllegalStateException
 * while the fragment is not attached.
 */
package app.signin;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.cad.canvas.ViewModelFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelSource extends Lambda implements Function0 {
    /**
     * 0 and 1 return the activity's store and extras, and every other value returns the factory.
     */
    public final int kind;

    public final LoginFragment fragment;

    public ViewModelSource(final LoginFragment fragment, final int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                final ViewModelFactory viewModelFactory = this.fragment.viewModelFactory;
                if (viewModelFactory != null) {
                    return viewModelFactory;
                }
                // A null factory field throws UninitializedPropertyAccessException naming
                // viewModelFactory.
                Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                throw null;
            }
            case 1: {
                final CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            }
            case 0: {
                final ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            }
        }
    }
}
