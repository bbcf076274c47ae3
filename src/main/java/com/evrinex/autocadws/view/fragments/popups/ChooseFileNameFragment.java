/*
 * Asks for a drawing name in a text field and passes the trimmed name to the host activity's
 * saveDrawingAs; showDialog shows the dialog under TAG.
 */
package com.evrinex.autocadws.view.fragments.popups;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.evrinex.autocadws.R;

/** Asks the name of a drawing whose name the opening app didn't give; the host saves it under it. */
public class ChooseFileNameFragment extends DialogFragment {

    public static final String TAG = "CHOOSE_FILE_NAME_FRAGMENT";

    public interface Listener {
        void saveDrawingAs(String drawingName);
    }

    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final EditText name = new EditText(getActivity());
        name.setId(R.id.choose_file_name);
        name.setHint(R.string.chooseFileNameHint);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.chooseFileNameTitle)
                .setView(name)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Spaces around the name are trimmed, so "  Plan A " becomes "Plan A"; a
                        // blank or empty name calls nothing, though the dialog still closes.
                        final String drawingName = name.getText().toString().trim();
                        // The host activity must implement Listener, or the cast throws
                        // ClassCastException when OK is tapped with a name.
                        if (!TextUtils.isEmpty(drawingName)) {
                            ((Listener) getActivity()).saveDrawingAs(drawingName);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
