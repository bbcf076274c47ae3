/*
 * Rechecks the name in a NameBottomSheet after every edit. Non-blank text starts a name task on
 * the sheet's ItemActionViewModel, passing the item, the entered name, the parent path and a
 * SketchCallback built on the dialog. Blank text clears the input error and disables the confirm
 * button without starting a task.
 */
package app.filebrowser;

import android.text.Editable;
import android.text.TextWatcher;

import app.sketch.colors.SketchCallback;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.google.android.material.textfield.TextInputEditText;
import kotlin.text.StringsKt;

public final class NameTextWatcher implements TextWatcher {
    public final TextInputEditText $editText;
    public final NameBottomSheet $dialog;
    public final CloudStorageItem $item;
    public final String $parentPath;

    public NameTextWatcher(TextInputEditText textInputEditText, NameBottomSheet nameBottomSheet, CloudStorageItem cloudStorageItem, String str) {
        this.$editText = textInputEditText;
        this.$dialog = nameBottomSheet;
        this.$item = cloudStorageItem;
        this.$parentPath = str;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Blank means empty or whitespace only, so a name of three spaces disables confirm and
        // starts no task.
        if (!StringsKt.isBlank(String.valueOf(this.$editText.getText()))) {
            ItemActionViewModel itemActionViewModel = (ItemActionViewModel) this.$dialog.viewModel.getValue();
            CloudStorageItem cloudStorageItem = this.$item;
            String parentPath = this.$parentPath;
            // The name is reread through getEnteredName() rather than taken from editable, so that
            // method's result is what the task receives.
            String enteredName = this.$dialog.getEnteredName();
            SketchCallback sketchCallback = new SketchCallback(12, this.$dialog);
            itemActionViewModel.launchNameTask(cloudStorageItem, enteredName, parentPath, sketchCallback);
            return;
        }
        this.$dialog.getBinding().inputLayout.setError((CharSequence) null);
        this.$dialog.getBinding().confirm.setEnabled(false);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {}
}
