package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.cloud.ui.CommonErrorDialogBindingFactory;

/**
 * {@link ViewBinding} of the common error dialog layout: its root, the done button, the
 * description and the title.
 */
public final class FragmentCommonErrorDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button btnDone;

    @NonNull
    public final TextView txtDescription;

    @NonNull
    public final TextView txtTitle;

    public FragmentCommonErrorDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDone,
            @NonNull TextView txtDescription, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.txtDescription = txtDescription;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Binds the dialog's views, or throws naming the first one the layout lacks. */
    @NonNull
    public static FragmentCommonErrorDialogBinding bind(@NonNull View rootView) {
        return (FragmentCommonErrorDialogBinding) CommonErrorDialogBindingFactory.bindingFactory.invoke(rootView);
    }
}
