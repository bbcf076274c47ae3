/*
 * When the dialog appears, wires both text inputs to one shared validator built from both inputs
 * and the dialog, so editing either field re-runs it. The validator also runs once for the
 * starting text, and then focus moves to the first input.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import app.size.SwitchLambda;
import androidx.appcompat.app.AlertDialog;

public final class ShowListenerBinder implements DialogInterface.OnShowListener {

    public final TextInputEditText firstInput;

    public final TextInputEditText secondInput;

    public final AlertDialog callback;

    public ShowListenerBinder(final TextInputEditText firstInput, final TextInputEditText secondInput, final AlertDialog callback) {
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.callback = callback;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        TextView second = this.secondInput;
        TextInputEditText first = this.firstInput;
        // Both watchers share this one validator instance; it sees both fields and the dialog
        // whichever field changed.
        SwitchLambda validator = new SwitchLambda(second, this.callback, first, 19);
        first.addTextChangedListener(new TextChangeForwarder(validator, 0));
        second.addTextChangedListener(new TextChangeForwarder(validator, 1));

        // Evaluate once for the initial, empty state
        validator.invoke(null);
        // Focus is requested only after both watchers are attached.
        first.requestFocus();
    }
}
