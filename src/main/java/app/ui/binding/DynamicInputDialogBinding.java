/*
 * Keeps the views passed to its constructor as public fields, with no lookup or null checks of its
 * own; getRoot returns the CoordinatorLayout type, so callers need no cast.
 */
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
    public final Button confirm;
    /**
     * A separate field from rootView even though both are CoordinatorLayouts; code that changes
     * the container reaches whichever view was passed for it.
     */
    @NonNull
    public final CoordinatorLayout container;
    @NonNull
    public final TextInputLayout inputLayout1;
    @NonNull
    public final TextInputLayout inputLayout2;
    @NonNull
    public final TextInputEditText value1;
    @NonNull
    public final TextInputEditText value2;

    /**
     * Order is confirm, container, both layouts, then both edit texts; pairs of the same type can
     * be swapped without a compile error, so keep this order when building it.
     */
    public DynamicInputDialogBinding(@NonNull CoordinatorLayout rootView, @NonNull Button confirm,
            @NonNull CoordinatorLayout container, @NonNull TextInputLayout inputLayout1,
            @NonNull TextInputLayout inputLayout2, @NonNull TextInputEditText value1,
            @NonNull TextInputEditText value2) {
        this.rootView = rootView;
        this.confirm = confirm;
        this.container = container;
        this.inputLayout1 = inputLayout1;
        this.inputLayout2 = inputLayout2;
        this.value1 = value1;
        this.value2 = value2;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Narrowed return type, so callers get the CoordinatorLayout directly.
        return rootView;
    }
}
