package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.main.NotifyAccessBindingFunction;

/**
 * {@link ViewBinding} of the all-file-access dialog layout: its root and its two buttons.
 */
public final class FragmentNotifyAllFileAccessRequiredDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button cancel;

    @NonNull
    public final Button goToSettings;

    public FragmentNotifyAllFileAccessRequiredDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button cancel, @NonNull Button goToSettings) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.goToSettings = goToSettings;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Binds the dialog's views, or throws naming the first one the layout lacks. */
    @NonNull
    public static FragmentNotifyAllFileAccessRequiredDialogBinding bind(@NonNull View rootView) {
        return (FragmentNotifyAllFileAccessRequiredDialogBinding) NotifyAccessBindingFunction.bindFunction.invoke(rootView);
    }
}
