package com.evrinex.autocadws.view.fragments.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.evrinex.autocadws.R;

/** Tells that the image chosen is of a type that a drawing can't take. */
public class UnsupportedImageDialog extends DialogFragment {
    public static final String TAG = "UnsupportedImageDialog";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.UnsupportedImageTypeDialogTitle)
                .setMessage(R.string.UnsupportedImageTypeDialogBody)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
