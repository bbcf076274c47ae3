/*
 * Holds two constraint layouts: the root returned by getRoot and a second layout kept as
 * extraLayout. The caller passes both in, and no lookup takes place.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DualConstraintBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout extraLayout;

    @NonNull
    public final ConstraintLayout root;

    public DualConstraintBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout extraLayout) {
        this.root = root;
        this.extraLayout = extraLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
