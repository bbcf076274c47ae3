/*
 * Sends the dialog's current window values to its view model each time an edit to one of its two
 * input fields finishes. The before, during and private callbacks have empty bodies, so
 * afterTextChanged is where all the work happens.
 */
package app.clicks;

import android.text.Editable;
import android.text.TextWatcher;

public final class DialogTextWatcher implements TextWatcher {
  /**
   * DialogUpdateHandler passes 0 for the first field and 1 for the second. Any non-zero value
   * takes the first branch below.
   */
  public final int type;
  public final DynamicInputDialog dialog;

  public DialogTextWatcher(DynamicInputDialog dialog, int type) {
    this.type = type;
    this.dialog = dialog;
  }

  private final void onCommit(int start, int before, int count, CharSequence text) {
  }

  private final void onDelete(int start, int before, int count, CharSequence text) {
  }

  private final void onReplace(int start, int before, int count, CharSequence text) {
  }

  private final void onSelectionChange(int start, int before, int count, CharSequence text) {
  }

  @Override
  public final void afterTextChanged(Editable editable) {
    // Both branches make the same call, so the outcome does not depend on type. The full set of
    // window values is sent, not only the edited field's text.
    if (this.type != 0) {
      DynamicInputDialogCompanion companion = DynamicInputDialog.Companion;
      this.dialog.getViewModel().onFieldsChanged(this.dialog.getWindowValues());
    } else {
      DynamicInputDialogCompanion companion = DynamicInputDialog.Companion;
      this.dialog.getViewModel().onFieldsChanged(this.dialog.getWindowValues());
    }

  }

  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
  }

  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count) {
  }
}
