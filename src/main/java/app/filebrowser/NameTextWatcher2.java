/*
 * Watches the name field of a new-drawing dialog and reacts to each text change in onTextChanged;
 * the before and after callbacks do nothing. Text that is not blank is sent with the folder and
 * the ".dwg" extension to the dialog's view model through launchNameTask.
 */
package app.filebrowser;

import android.text.Editable;
import android.text.TextWatcher;

import app.collect.DispatchLambda;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import kotlin.text.StringsKt;

public final class NameTextWatcher2 implements TextWatcher {
    public final i.g_2 binding;
    public final TextInputLayout layout;
    public final TextInputEditText editText;
    public final NewDrawingDialog viewModel;
    public final CloudStorageItem folder;

    public NameTextWatcher2(
            TextInputEditText editText, NewDrawingDialog viewModel, CloudStorageItem folder, i.g_2 binding, TextInputLayout layout) {
        this.editText = editText;
        this.viewModel = viewModel;
        this.folder = folder;
        this.binding = binding;
        this.layout = layout;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // no-op
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // no-op
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        TextInputEditText field = editText;
        // Blank text, including text made only of whitespace, enables binding.q.i and returns at
        // once, so no name task is launched for it.
        if (StringsKt.isBlank(String.valueOf(field.getText()))) {
            binding.q.i.setEnabled(true);
            return;
        }

        ItemActionViewModel actionViewModel = viewModel.getViewModel();
        String typedName = String.valueOf(field.getText());
        // The callback gets the input layout and the binding, so the name task's result can be
        // applied back to the same dialog views.
        DispatchLambda callback = new DispatchLambda(layout, 21, binding);
        actionViewModel.launchNameTask(folder, typedName, ".dwg", callback);
    }
}
