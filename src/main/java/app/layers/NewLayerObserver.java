/*
 * Reacts to the two values NewLayerDialog observes. Index 0 takes a string resource ID and shows
 * that string as the name field's error. Any other index takes text and puts it into the field
 * with the cursor at the end.
 */
package app.layers;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.binding.NewLayerFragmentBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NewLayerObserver extends Lambda implements Function1 {
    public final NewLayerDialog dialog;
    public final int switchIndex;

    public NewLayerObserver(NewLayerDialog dialog, int switchIndex) {
        super(1);
        this.switchIndex = switchIndex;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object str) {
        int switchIndex = this.switchIndex;
        Unit unit = Unit.INSTANCE;
        NewLayerDialog dialog = this.dialog;
        switch (switchIndex) {
            case 0:
                // A non-null ID also disables confirm; null clears the error but leaves confirm as
                // it is.
                Integer num = (Integer) str;
                NameEditFragmentCompanion layerViewModel = NewLayerDialog.Companion;
                TextInputLayout inputLayout = dialog.getBinding().inputLayout;
                String string = null;
                if (num != null) {
                    dialog.getBinding().confirm.setEnabled(false);
                    string = dialog.getString(num.intValue());
                }
                inputLayout.setError(string);
                return unit;
            default:
                String str2 = (String) str;
                if (str2 != null) {
                    NameEditFragmentCompanion layerViewModel2 = NewLayerDialog.Companion;
                    NewLayerFragmentBinding lineTypeIcon = dialog.getBinding();
                    TextInputEditText editText = lineTypeIcon.textField;
                    editText.setText(str2);
                    // Places the cursor after the last character; for "Layer1" the selection is 6.
                    // Null text leaves the field unchanged.
                    editText.setSelection(str2.length());
                }
                return unit;
        }
    }
}
