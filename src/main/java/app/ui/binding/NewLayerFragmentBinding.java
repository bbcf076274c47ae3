/*
 * Holds the seven views of the new-layer sheet as public final fields, filled once by the
 * constructor from views looked up elsewhere; getRoot hands the outer LinearLayout back under the
 * View type that ViewBinding declares.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the new-layer sheet, as NewLayerBindingFactory finds them: the name field, the chosen
 * colour and its picker row, and the confirm button.
 */
public final class NewLayerFragmentBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView colorName;
    public final ConstraintLayout colorPicker;
    public final Button confirm;
    public final TextInputLayout inputLayout;
    public final ImageView newColorIcon;
    public final TextInputEditText textField;

    /**
     * Stores each argument in the field of the same name; it does no lookup or null check, so the
     * caller must pass the views in exactly this parameter order, and swapping two of the same
     * type would still compile.
     */
    public NewLayerFragmentBinding(LinearLayout rootView, TextView colorName, ConstraintLayout colorPicker, Button confirm,
            TextInputLayout inputLayout, ImageView newColorIcon, TextInputEditText textField) {
        this.rootView = rootView;
        this.colorName = colorName;
        this.colorPicker = colorPicker;
        this.confirm = confirm;
        this.inputLayout = inputLayout;
        this.newColorIcon = newColorIcon;
        this.textField = textField;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
