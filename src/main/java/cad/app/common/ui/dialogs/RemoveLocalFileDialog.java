/*
 * Asks the user to confirm deleting the local copy of a file. Only the positive button reaches the
 * listener. The cancel button just closes the dialog, and back or a touch outside does nothing
 * either.
 */
package cad.app.common.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.evrinex.autocadws.R;

/**
 * Asks before a downloaded drawing's offline copy is deleted; the listener deletes it on confirm.
 */
public class RemoveLocalFileDialog extends DialogFragment {

    public static final String TAG = RemoveLocalFileDialog.class.getSimpleName();

    public interface Listener {
        void removeLocalFile();
    }

    public Listener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.settingsRemoveLocalFileMessage)
                .setPositiveButton(R.string.settingsRemoveLocalFileButton, (dialog, which) -> {
                    // A confirmation given while no listener is set removes nothing.
                    if (listener != null) {
                        listener.removeLocalFile();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
