package app.filebrowser;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.evrinex.autocadws.R;

import app.main.CanvasScreenHandler;
import app.main.FileManagerFragment;

/**
 * Tells the user that usage reports are on (the file manager shows it when no consent panel is
 * shown), recording it as the panel does (usage reports on, the notice shown); OK closes it.
 */
public final class ReportsEnabledDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        new CanvasScreenHandler((FileManagerFragment) requireParentFragment(), 9).invoke(false);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.reports_enabled_dialog_title)
                .setMessage(R.string.reports_enabled_dialog_message)
                .setPositiveButton(R.string.ok, null)
                .create();
    }
}
