/*
 * Confirms a value-and-label dialog. The typed value is parsed as a number. If it parses and the
 * label is not empty, a coroutine applies the value under that label in the command-line view
 * model. Otherwise the click changes nothing.
 */
package app.dialogs;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import com.google.android.material.textfield.TextInputEditText;

import java.util.List;

import app.commandline.ApplyValueCoroutine;
import app.commandline.CommandLineViewModel;
import app.utils.NumberParser;
import coroutines.ContinuationFactory;
import app.ui3.FileUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SetValueClickListener implements DialogInterface.OnClickListener {

    public final boolean applyToAll;

    public final MTextEditDialogFragment host;

    public final TextInputEditText labelInput;

    public final TextInputEditText valueInput;

    public SetValueClickListener(final TextInputEditText valueInput, final TextInputEditText labelInput, final boolean applyToAll, final MTextEditDialogFragment host) {
        this.valueInput = valueInput;
        this.labelInput = labelInput;
        this.applyToAll = applyToAll;
        this.host = host;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        String valueText = String.valueOf(this.valueInput.getText());
        List inputDefaults = FileUtils.imageExtensions;
        // Accept a comma as decimal separator
        String normalized = valueText.replace(',', '.');
        Intrinsics.checkNotNullExpressionValue(normalized, "this as java.lang.String\u2026replace(oldChar, newChar)");
        // For example, "1,5" becomes "1.5" and parses to 1.5. A null result means the text is not
        // a number, such as "abc", and nothing happens.
        Number value = NumberParser.parse(normalized);

        if (value != null) {
            double valueDouble = value.doubleValue();
            String label = String.valueOf(this.labelInput.getText());

            // An empty label stops the update even when the value parsed.
            if (label.length() > 0) {
                // With applyToAll set, reportEditConflict(true) is called before the apply
                // coroutine is launched.
                if (this.applyToAll) {
                    this.host.getViewModel().reportEditConflict(true);
                }

                CommandLineViewModel viewModel = this.host.getViewModel();
                // No dispatcher is passed here, unlike the listeners that pass the main
                // dispatcher. The value is passed as a double whatever Number type the parser
                // returned.
                ContinuationFactory.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new ApplyValueCoroutine(viewModel, valueDouble, label, null), 3);
            }
        }
    }
}
