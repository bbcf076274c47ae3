/*
 * Asks the user to confirm turning usage reports off and hands the answer to the listener as a
 * boolean. The positive button passes false, while the cancel button or closing the dialog any
 * other way passes true, so reports stay on unless the user confirms. The host sets the public
 * listener, and an answer given while it is null is lost.
 */
package cad.app.common.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.evrinex.autocadws.R;

/**
 * Asks before usage reports are turned off: turning off disables them, cancelling turns them on
 * again (and with them the switch that asked).
 */
public class DisableUsageInfoDialog extends DialogFragment {

    public static final String TAG = DisableUsageInfoDialog.class.getSimpleName();

    public interface Listener {
        void setUsageInfoEnabled(boolean enabled);
    }

    public Listener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.disable_reports_dialog_title)
                .setMessage(R.string.disable_reports_dialog_message)
                .setPositiveButton(R.string.disable_reports_dialog_disable, (dialog, which) -> answer(false))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> answer(true))
                .create();
    }

    /**
     * Back or a touch outside cancels the dialog without a button, and that counts the same as the
     * cancel button.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        answer(true);
    }

    /**
     * Both button handlers and onCancel route their answer through this null check.
     */
    private void answer(boolean enabled) {
        if (listener != null) {
            listener.setUsageInfoEnabled(enabled);
        }
    }
}
