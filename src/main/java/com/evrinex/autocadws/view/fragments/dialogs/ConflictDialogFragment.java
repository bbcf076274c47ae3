/*
 * Offers three answers to a version conflict and forwards the tapped one to the host activity. The
 * positive button keeps the local version, the negative button takes the server's, and the neutral
 * button opens the explanation. Each tap also closes the dialog, as AlertDialog buttons do.
 */
package com.evrinex.autocadws.view.fragments.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.evrinex.autocadws.R;

/**
 * The drawing changed here and on the server: keep this version, take the server's, or learn
 * more. The answer goes to the host activity, which is its {@link Listener}.
 */
public class ConflictDialogFragment extends DialogFragment {

    public static final String TAG = "CONFLICT_DIALOG_FRAGMENT";

    public interface Listener {
        void keepLocalVersion();

        void useServerVersion();

        void openLearnMore();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The host activity must implement Listener, or this cast throws ClassCastException when
        // the dialog is built. The listener is taken once here and captured by all three buttons.
        final Listener listener = (Listener) getActivity();
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.conflictDialogMessage)
                .setPositiveButton(R.string.conflictDialogKeepLocal, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        listener.keepLocalVersion();
                    }
                })
                .setNegativeButton(R.string.conflictDialogUseServer, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        listener.useServerVersion();
                    }
                })
                .setNeutralButton(R.string.learnMore, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        listener.openLearnMore();
                    }
                })
                .create();
    }
}
