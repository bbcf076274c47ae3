/*
 * Shows a fixed title and message about an image name conflict. It has a single close button with
 * no click handler and reads no arguments.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.evrinex.autocadws.R;

import app.alert.DialogBuilder;

public final class ImageNameConflictDialog extends DialogFragment {

    public static final ImageNameConflictDialogCompanion Companion = new ImageNameConflictDialogCompanion();

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogBuilder dialogBuilder = new DialogBuilder(requireContext());
        dialogBuilder.setTitle(R.string.AttachImageNameConflictDialogTitle);
        dialogBuilder.setMessage(R.string.AttachImageNameConflictDialogBody);
        dialogBuilder.setPositiveButton(R.string.close, null);
        return dialogBuilder.create();
    }
}
