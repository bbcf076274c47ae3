/*
 * Reacts to focus changes for five kinds of target chosen by variant: a text field, the command
 * line view model, controllers of types c_2 and i_2, and a dialog. Each branch casts the shared
 * target to its own type, so the variant must match what was passed in, or a ClassCastException
 * follows.
 */
package ui.canvas.animation;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import app.commandline.CommandLineViewModel;
import app.utils.CommonUtils;

import com.evrinex.autocadws.ui.canvas.tools.ToolbarView;
import com.google.android.material.textfield.TextInputEditText;

import i.g_2;

import mi.c_2;
import mi.i_2;

import kotlin.jvm.internal.Intrinsics;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int variant;
    public final Object target;

    public FocusChangeListener(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View v, boolean hasFocus) {
        int variant = this.variant;
        Object obj = this.target;
        switch (variant) {
            case 0:
                TextInputEditText textInputEditText = (TextInputEditText) obj;
                Intrinsics.checkNotNullParameter(textInputEditText, "$it");
                // The keyboard is hidden only on losing focus; gaining focus does nothing in this
                // branch
                if (!hasFocus) {
                    CommonUtils.hideKeyboard(textInputEditText);
                    return;
                }
                return;
            case 1:
                CommandLineViewModel viewModel = (CommandLineViewModel) obj;
                int toolbarFlags = ToolbarView.INITIAL_FLAGS;
                Intrinsics.checkNotNullParameter(viewModel, "$this_apply");
                viewModel.inputFocused.m(hasFocus);
                // Gaining focus starts the input as an empty string and losing it sets null; both
                // update calls then see that new value, and onFocusLost runs last, only on loss
                viewModel.setInputText(hasFocus ? "" : null);
                viewModel.updateInput();
                viewModel.updateSuggestions();
                if (!hasFocus) {
                    viewModel.onFocusLost();
                    return;
                }
                return;
            case 2:
                c_2 listController = (c_2) obj;
                // Runs on both gain and loss, since hasFocus is not consulted here
                listController.s(listController.t());
                return;
            case 3:
                i_2 editController = (i_2) obj;
                // hasFocus is stored in l before p runs; on loss, s(false) follows and m is reset
                // to false
                editController.l = hasFocus;
                editController.p();
                if (!hasFocus) {
                    editController.s(false);
                    editController.m = false;
                    return;
                }
                return;
            default:
                // g_2 is assigned to a Dialog, so it is a Dialog subtype; when getWindow returns
                // null nothing happens
                Dialog dialog = (g_2) obj;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Show the keyboard as soon as the dialog's field gains focus
                if (hasFocus) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setSoftInputMode(5);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
