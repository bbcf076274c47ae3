/*
 * Holds a constraint-layout root and its label text view, plus an int type recorded at
 * construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LabeledLayoutBinding implements ViewBinding {
    // Tells which layout this binding was built for.
    public final int type;

    @NonNull
    public final ConstraintLayout root;

    // Views
    @NonNull
    public final TextView labelText;

    public LabeledLayoutBinding(@NonNull ConstraintLayout layout, @NonNull TextView labelText, int type) {
        this.type = type;
        this.root = layout;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Every branch returns the same root, so the result does not depend on type; for example,
        // type 0, 1 or 7 all yield root.
        switch (type) {
            case 0:
                return root;
            case 1:
                return root;
            default:
                return root;
        }
    }
}
