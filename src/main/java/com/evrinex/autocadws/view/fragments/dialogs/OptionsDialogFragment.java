/*
 * Lists the drawing's options from R.array.drawing_options and passes the tapped one to the host
 * activity. The host must implement Listener, or the cast throws when the dialog is built.
 */
package com.evrinex.autocadws.view.fragments.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.evrinex.autocadws.R;

/** The drawing's options: share, export, and show or hide the drawing tools, for the host activity. */
public class OptionsDialogFragment extends DialogFragment {

    public static final String TAG = "OPTIONS_DIALOG_FRAGMENT";

    public interface Listener {
        void showShareDialog();

        void showExportDialog();

        void showDrawingTools();

        void hideDrawingTools();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Listener listener = (Listener) getActivity();
        return new AlertDialog.Builder(getActivity())
                .setItems(R.array.drawing_options, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped item's position in the array: 0 shares, 1 exports, 2
                        // shows the drawing tools, and any other position hides them. The array's
                        // order has to follow this switch; reordering it sends taps to other
                        // actions.
                        switch (which) {
                            case 0:
                                listener.showShareDialog();
                                break;
                            case 1:
                                listener.showExportDialog();
                                break;
                            case 2:
                                listener.showDrawingTools();
                                break;
                            default:
                                listener.hideDrawingTools();
                                break;
                        }
                    }
                })
                .create();
    }
}
