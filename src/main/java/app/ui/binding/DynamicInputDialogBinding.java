package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of dynamic_input_dialog, as DynamicInputBinding finds them: the confirm button, the
 * coordinator root (also the container) and the two input fields with their layouts.
 */
public final class DynamicInputDialogBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final CoordinatorLayout container;
    @NonNull
    public final TextInputLayout firstInputLayout;
    @NonNull
    public final TextInputLayout secondInputLayout;
    @NonNull
    public final TextInputEditText firstInput;
    @NonNull
    public final TextInputEditText secondInput;

    public DynamicInputDialogBinding(@NonNull CoordinatorLayout rootView, @NonNull Button actionButton,
            @NonNull CoordinatorLayout container, @NonNull TextInputLayout firstInputLayout,
            @NonNull TextInputLayout secondInputLayout, @NonNull TextInputEditText firstInput,
            @NonNull TextInputEditText secondInput) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.container = container;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
