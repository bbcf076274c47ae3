/*
 * Wraps one constraint layout as a view binding with no child references; getRoot returns the
 * layout given to the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SimpleConstraintBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public SimpleConstraintBinding(@NonNull ConstraintLayout rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
