/*
 * Records focus on one of the dialog's two fields in its view model. Type 0 writes the new focus
 * state to isFirstItemSelected, and any other type writes it to isSecondItemSelected.
 */
package app.clicks;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {
  public final int type;
  public final DynamicInputDialog dialog;

  public FocusChangeListener(DynamicInputDialog dialog, int type) {
    this.type = type;
    this.dialog = dialog;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus) {
    DynamicInputDialogCompanion companion;
    if (this.type != 0) {
      companion = DynamicInputDialog.Companion;
      this.dialog.getViewModel().isSecondItemSelected = hasFocus;
    } else {
      companion = DynamicInputDialog.Companion;
      this.dialog.getViewModel().isFirstItemSelected = hasFocus;
    }

  }
}
