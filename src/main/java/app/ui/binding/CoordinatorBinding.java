/*
 * Pairs a coordinator-layout root with the binding of a main toolbar included inside it. getRoot
 * returns the coordinator, while toolbar views are reached through includedBinding, which the
 * caller builds beforehand, for instance with MainToolbarBinding.bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final MainToolbarBinding includedBinding;

    public CoordinatorBinding(@NonNull CoordinatorLayout rootView,
            @NonNull MainToolbarBinding includedBinding) {
        this.root = rootView;
        this.includedBinding = includedBinding;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
