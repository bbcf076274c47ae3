/*
 * Builds the dialog's views in code rather than from a layout: a vertical layout holding the input
 * layout, which wraps the text field, followed by the confirm button. The views are kept together
 * in a Binding, which getBinding hands out only between onCreateView and onDestroyView.
 */
package app.canvas.tasks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A dialog that edits one name: a text field in its input layout, where a rejected name's error
 * shows, and the button that confirms it.
 */
public final class SecondaryEditFragmentCompanion extends DialogFragment {
    /**
     * Null before onCreateView runs and again after onDestroyView.
     */
    private Binding binding;

    /** The dialog's views. */
    public static final class Binding {
        public final LinearLayout root;
        public final TextInputLayout inputLayout;
        public final TextInputEditText textField;
        public final Button confirmButton;

        Binding(LinearLayout root, TextInputLayout inputLayout, TextInputEditText textField, Button confirmButton) {
            this.root = root;
            this.inputLayout = inputLayout;
            this.textField = textField;
            this.confirmButton = confirmButton;
        }
    }

    /**
     * Throws IllegalStateException when no view exists, so call it only while the dialog's view is
     * alive.
     */
    public final Binding getBinding() {
        if (binding == null) {
            throw new IllegalStateException("SecondaryEditFragmentCompanion has no view");
        }
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextInputLayout inputLayout = new TextInputLayout(inflater.getContext());
        TextInputEditText textField = new TextInputEditText(inputLayout.getContext());
        // The field is added inside the input layout rather than to root, so the layout wraps it.
        inputLayout.addView(textField);
        Button confirmButton = new Button(inflater.getContext());
        confirmButton.setText(android.R.string.ok);
        root.addView(inputLayout);
        root.addView(confirmButton);
        // Set only once every view is added, so getBinding never returns a partly built tree.
        binding = new Binding(root, inputLayout, textField, confirmButton);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the views lets them be released; getBinding throws until onCreateView runs
        // again.
        binding = null;
    }
}
