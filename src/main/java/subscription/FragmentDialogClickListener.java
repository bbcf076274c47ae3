package subscription;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog button listener bound to its dialog fragment. Mode 3 (close), mode 8 and mode 10
 * (cancel) dismiss the dialog fragment.
 */
public final class FragmentDialogClickListener implements DialogInterface.OnClickListener {
    public final DialogFragment fragment;
    public final int mode;

    public FragmentDialogClickListener(DialogFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.dismiss();
    }
}
