/*
 * Stores the five views passed to its constructor as public fields and returns the root
 * ConstraintLayout from getRoot; it performs no lookup, so all five must already be found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the license error dialog: the two buttons and the two messages (the title is looked up
 * but not kept).
 */
public final class ErrorLicenseDialogFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button btnPrimary;

    @NonNull
    public final Button btnSecondary;

    @NonNull
    public final TextView tvMessagePrimary;

    @NonNull
    public final TextView tvMessageSecondary;

    /**
     * Both buttons and both messages share a type, so the order primary before secondary is the
     * only thing keeping them apart.
     */
    public ErrorLicenseDialogFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPrimary,
            @NonNull Button btnSecondary, @NonNull TextView tvMessagePrimary, @NonNull TextView tvMessageSecondary) {
        this.rootView = rootView;
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
        this.tvMessagePrimary = tvMessagePrimary;
        this.tvMessageSecondary = tvMessageSecondary;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the root as a plain View, unlike the other fields' concrete types.
        return rootView;
    }
}
