/*
 * Binds a text input row. bind finds five children by id in a fixed order and throws a
 * NullPointerException naming the first missing one. Otherwise it keeps the confirm button, the
 * input layout and the text field under a LinearLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evrinex.autocadws.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class TextInputBinding implements ViewBinding {
    @NonNull
    public final Button confirm;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextInputEditText textField;

    @NonNull
    public final LinearLayout rootView;

    public TextInputBinding(@NonNull LinearLayout rootView, @NonNull Button confirm,
            @NonNull TextInputLayout inputLayout, @NonNull TextInputEditText textField) {
        this.rootView = rootView;
        this.confirm = confirm;
        this.inputLayout = inputLayout;
        this.textField = textField;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TextInputBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.confirm;
            Button confirm = (Button) ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.inputLayout;
            TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            // The item name and the separator line must both be present for bind to succeed, yet
            // neither goes into the binding.
            id = R.id.itemName;
            TextView itemName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            id = R.id.seperatorLine;
            View seperatorLine = ViewBindings.findChildViewById(rootView, id);
            if (seperatorLine == null) {
                break missingId;
            }

            id = R.id.textField;
            TextInputEditText textField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (textField == null) {
                break missingId;
            }

            // The root is cast only here, after every lookup, so a missing child is reported
            // before a root of the wrong type.
            return new TextInputBinding((LinearLayout) rootView, confirm, inputLayout, textField);
        }
        // id still names the failed lookup; for example, when only the text field is absent, the
        // four earlier checks pass and the message names textField.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
