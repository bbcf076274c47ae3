package listeners;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog button that cancels its dialog fragment: the fragment is told of the cancel as if the
 * dialog had been cancelled by back or an outside touch, then the dialog closes.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final DialogFragment fragment;
    public final int id;

    public DismissClickListener(DialogFragment fragment, int id) {
        this.fragment = fragment;
        this.id = id;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.fragment.onCancel(dialog);
        dialog.dismiss();
    }
}
