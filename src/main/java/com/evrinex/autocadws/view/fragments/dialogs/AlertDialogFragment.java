/*
 * Shows a message with an OK button. Builder collects the message and whether the dialog can be
 * cancelled, then makes the fragment, puts the message in its arguments and shows it under TAG.
 * Keeping the message in the arguments is what lets a recreated fragment build the same dialog
 * again.
 */
package com.evrinex.autocadws.view.fragments.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/** A message with an OK button, kept across recreation; {@link Builder} makes and shows it. */
public class AlertDialogFragment extends DialogFragment {

    public static final String TAG = "ALERT_DIALOG_FRAGMENT";
    private static final String ARG_MESSAGE = "AlertDialogFragment.message";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The OK button has no listener, so a tap only closes the dialog.
        return new AlertDialog.Builder(getActivity())
                .setMessage(getArguments().getString(ARG_MESSAGE))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    public static final class Builder {
        private String message;
        /**
         * Cancelable unless setCancelable(false) is called; while cancelable, back presses and
         * taps outside close the dialog.
         */
        private boolean cancelable = true;

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public AlertDialogFragment show(FragmentActivity activity) {
            final AlertDialogFragment fragment = new AlertDialogFragment();
            final Bundle args = new Bundle();
            args.putString(ARG_MESSAGE, message);
            fragment.setArguments(args);
            fragment.setCancelable(cancelable);
            fragment.show(activity.getSupportFragmentManager(), TAG);
            return fragment;
        }
    }
}
