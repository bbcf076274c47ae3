/*
 * Applies one kind of view-model update to the dynamic input dialog's views, chosen by the type
 * fixed at construction, so that one class can serve as several observer callbacks. Types 0 and 1
 * set or clear the error on the first or second layout. Types 2 and 3 bind a HeadupDisplayWindow
 * to a field and attach a DialogTextWatcher and a FocusChangeListener. Types 4 and 5 replace a
 * field's text, 6 enables the confirm button, and any other type shows a snackbar. The value's
 * runtime class must match what the chosen branch casts to, or invoke throws ClassCastException.
 */
package app.clicks;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.evrinex.autocadws.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.cad.command.HeadupDisplayWindow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.utils.CommonUtils;

public final class DialogUpdateHandler extends Lambda implements Function1 {
  /**
   * Picks the switch branch in invoke, and with it the type that invoke's argument must have.
   */
  public final int type;
  public final DynamicInputDialog dialog;

  public DialogUpdateHandler(DynamicInputDialog dialog, int type) {
    super(1);
    this.type = type;
    this.dialog = dialog;
  }

  @Override
  public final Object invoke(Object value) {
    // An empty string clears the layout's error text when the value is false.
    String empty = "";
    Unit unit = Unit.INSTANCE;
    DynamicInputDialog dialog = this.dialog;
    switch (this.type) {
      case 0: {
        Boolean invalid = (Boolean) value;
        DynamicInputDialogCompanion companion = DynamicInputDialog.Companion;
        TextInputLayout layout = dialog.getBinding2().inputLayout1;
        // A null Boolean makes checkNotNull throw, so null is rejected rather than treated as
        // false.
        Intrinsics.checkNotNull(invalid);
        layout.setError(invalid.booleanValue() ? dialog.getString(R.string.dynamic_input_error) : empty);
        return unit;
      }
      case 1: {
        Boolean invalid = (Boolean) value;
        DynamicInputDialogCompanion companion = DynamicInputDialog.Companion;
        TextInputLayout layout = dialog.getBinding2().inputLayout2;
        Intrinsics.checkNotNull(invalid);
        layout.setError(invalid.booleanValue() ? dialog.getString(R.string.dynamic_input_error) : empty);
        return unit;
      }
      case 2: {
        HeadupDisplayWindow input = (HeadupDisplayWindow) value;
        Intrinsics.checkNotNull(input);
        // Stores the window on the dialog before updateField runs, so the dialog keeps the window
        // that is currently bound to the first field.
        dialog.firstWindow = input;
        DynamicInputDialog.updateField(dialog, input, dialog.getBinding2().inputLayout1, dialog.getBinding2().value1);
        // Copies the field's present focus into the view model, because the listener attached
        // below only reports focus changes that happen later.
        dialog.getViewModel().isFirstItemSelected = dialog.getBinding2().value1.hasFocus();
        TextInputEditText field = dialog.getBinding2().value1;
        field.setSelectAllOnFocus(true);
        // addTextChangedListener adds one more watcher on every invocation, while
        // setOnFocusChangeListener replaces any earlier focus listener.
        field.addTextChangedListener(new DialogTextWatcher(dialog, 0));
        field.setOnFocusChangeListener(new FocusChangeListener(dialog, 0));
        return unit;
      }
      case 3: {
        // Assigns secondWindow inline and binds it to the second layout and field, matching what
        // case 2 does for the first field.
        DynamicInputDialog.updateField(dialog, dialog.secondWindow = (HeadupDisplayWindow) value, dialog.getBinding2().inputLayout2, dialog.getBinding2().value2);
        dialog.getViewModel().isSecondItemSelected = dialog.getBinding2().value2.hasFocus();
        TextInputEditText field = dialog.getBinding2().value2;
        field.setSelectAllOnFocus(true);
        field.addTextChangedListener(new DialogTextWatcher(dialog, 1));
        field.setOnFocusChangeListener(new FocusChangeListener(dialog, 1));
        return unit;
      }
      case 4: {
        String text = (String) value;
        // A null text leaves the field unchanged. Calling selectAll after setText highlights the
        // new value, so the next keystroke replaces it.
        if (text != null) {
          DynamicInputDialogCompanion companion = DynamicInputDialog.Companion;
          dialog.getBinding2().value1.setText(text);
          dialog.getBinding2().value1.selectAll();
        }
        return unit;
      }
      case 5: {
        String text = (String) value;
        if (text != null) {
          DynamicInputDialogCompanion companion = DynamicInputDialog.Companion;
          dialog.getBinding2().value2.setText(text);
          dialog.getBinding2().value2.selectAll();
        }
        return unit;
      }
      case 6: {
        Boolean enabled = (Boolean) value;
        DynamicInputDialogCompanion companion = DynamicInputDialog.Companion;
        View confirm = dialog.getBinding2().confirm;
        Intrinsics.checkNotNull(enabled);
        confirm.setEnabled(enabled);
        return unit;
      }
      default: {
        // Any type outside 0 to 6 lands here, so the value must be a Number that holds a string
        // resource id.
        int messageId = ((Number) value).intValue();
        DynamicInputDialogCompanion companion = DynamicInputDialog.Companion;
        CoordinatorLayout container = dialog.getBinding2().container;
        CommonUtils.showSnackbarSimple(container, messageId, null, null, 30);
        return unit;
      }
    }
  }
}
