/*
 * Shows a dialog whose title, message and confirm-button text are string resource ids kept in the
 * arguments, so a recreated fragment gets them back. The constructor installs the go-pro texts,
 * and subclasses and the factory replace them by calling setArguments after it. Confirm and
 * dismissal go to listener, which is not saved and stays null after recreation until the host sets
 * it again.
 */
package com.evrinex.autocadws.view.fragments.popups;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.evrinex.autocadws.R;

/**
 * An overlay over the drawing: a title, a message and a confirm button (both from the arguments);
 * confirm or dismiss goes to its listener, a plain field set again on each new host.
 */
public class OverlayFragment extends DialogFragment {

    public static final String ARG_TITLE = "OverlayFragment.title";
    public static final String ARG_MESSAGE = "OverlayFragment.message";
    public static final String ARG_CONFIRM = "OverlayFragment.confirm";

    public interface Listener {
        void onConfirm();

        void onDismiss();
    }

    /**
     * This is read only when a button is pressed or the dialog closes, so setting it after show is
     * enough.
     */
    public Listener listener;

    public OverlayFragment() {
        setArguments(texts(R.string.goProOverlayTitle, R.string.goProOverlayMessage, R.string.goProOverlayConfirm));
    }

    static Bundle texts(int title, int message, int confirm) {
        final Bundle args = new Bundle();
        args.putInt(ARG_TITLE, title);
        args.putInt(ARG_MESSAGE, message);
        args.putInt(ARG_CONFIRM, confirm);
        return args;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle args = getArguments();
        return new AlertDialog.Builder(getActivity())
                .setTitle(args.getInt(ARG_TITLE))
                .setMessage(args.getInt(ARG_MESSAGE))
                .setPositiveButton(args.getInt(ARG_CONFIRM), new DialogInterface.OnClickListener() {
                    // The dialog closes itself after this click, so the listener hears onConfirm
                    // and then onDismiss.
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Cancel, back and the confirm button all end here.
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public void showOverlay(FragmentManager fragmentManager) {
        // The tag is the runtime class name, so WebDabGoProFragment gets its own tag, while every
        // overlay the factory builds shares OverlayFragment's tag.
        show(fragmentManager, getClass().getName());
    }
}
