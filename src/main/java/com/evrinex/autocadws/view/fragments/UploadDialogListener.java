/*
 * Shows a dialog titled for an image upload, with a spinner as its only content and no buttons.
 */
package com.evrinex.autocadws.view.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.upload.UploadType;

/** The dialog shown while an upload (an image attached to the drawing) runs: a title over a spinner. */
public class UploadDialogListener extends DialogFragment {
    private static final String ARG_TYPE = "UploadDialogListener.type";

    /**
     * The type goes into the arguments by its enum ordinal, so it comes back with a recreated
     * fragment; reordering UploadType changes which type an ordinal stands for.
     */
    public static UploadDialogListener create(UploadType type) {
        UploadDialogListener dialog = new UploadDialogListener();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type.ordinal());
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back presses and taps outside can't close it, and it has no buttons, so it stays until
        // the code that showed it dismisses it.
        setCancelable(false);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.uploadingImage)
                .setView(new ProgressBar(requireContext()))
                .create();
    }
}
