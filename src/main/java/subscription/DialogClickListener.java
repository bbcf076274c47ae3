package subscription;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

/**
 * Click listener of an informational dialog's button; kind 1 closes the dialog fragment that owns
 * the dialog.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final DialogFragment owner;
    public final int kind;

    public DialogClickListener(DialogFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.owner.dismiss();
    }
}
