/*
 * Holds the name sheet's views: a LinearLayout root, a title, a confirm button, and a Material
 * text input with its edit field. inflate builds name_bottom_sheet and passes the root to bind.
 * bind hands the root to NameBottomSheetBindingFactory.binder and casts the result back to this
 * type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.filebrowser.NameBottomSheetBindingFactory;
import com.evrinex.autocadws.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** View binding of name_bottom_sheet: the name sheet's title, name field and confirm button. */
public final class NameBottomSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button confirm;
    @NonNull
    public final TextView dialogTitle;
    /**
     * The Material wrapper in which TextInputLayout shows hint and error; the typed text itself
     * lives in textField inside it.
     */
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final TextInputEditText textField;

    public NameBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull Button confirm, @NonNull TextView dialogTitle, @NonNull TextInputLayout inputLayout, @NonNull TextInputEditText textField) {
        this.rootView = rootView;
        this.confirm = confirm;
        this.dialogTitle = dialogTitle;
        this.inputLayout = inputLayout;
        this.textField = textField;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NameBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the result is the sheet's root; attaching, when asked for,
        // is done by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.name_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Checks each required child by id (NameBottomSheetBindingFactory) and binds them. */
    @NonNull
    public static NameBottomSheetBinding bind(@NonNull View rootView) {
        // The cast assumes the factory returns a NameBottomSheetBinding; any other result fails
        // here with ClassCastException.
        return (NameBottomSheetBinding) NameBottomSheetBindingFactory.binder.invoke(rootView);
    }
}
