/*
 * Reports a failed save with a fixed title and message and a single close button that has no click
 * handler. It reads no arguments and no view model.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.evrinex.autocadws.R;

import app.alert.DialogBuilder;

public final class SaveFailedDialog extends DialogFragment {

    public static final SaveFailedDialogCompanion Companion = new SaveFailedDialogCompanion();

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogBuilder dialogBuilder = new DialogBuilder(requireContext());
        dialogBuilder.setTitle(R.string.error_save_failed_title);
        dialogBuilder.setMessage(R.string.error_save_failed_message);
        dialogBuilder.setPositiveButton(R.string.close, null);
        return dialogBuilder.create();
    }
}
