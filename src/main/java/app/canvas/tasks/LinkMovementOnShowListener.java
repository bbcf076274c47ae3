/*
 * Once an AppCompat alert dialog is shown, this listener switches the dialog's standard message
 * TextView to LinkMovementMethod so that links in its text respond to taps. Both values of kind
 * run identical code.
 */
package app.canvas.tasks;

import android.content.DialogInterface;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

public final class LinkMovementOnShowListener implements DialogInterface.OnShowListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    /**
     * Only picks a branch in onShow. Both branches are the same, so any int gives the same
     * behaviour.
     */
    public final int kind;

    public LinkMovementOnShowListener(androidx.appcompat.app.AlertDialog alertDialog, int i) {
        this.kind = i;
        this.dialog = alertDialog;
    }

    // Makes links in the dialog message clickable
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                androidx.appcompat.app.AppCompatDialog shownDialog = this.dialog;
                // Fails fast if the dialog handed to the constructor was null.
                Intrinsics.checkNotNullParameter(shownDialog, "$dialog");
                // The lookup happens at show time, when the dialog's views exist. A dialog without
                // a message view gives null and is left unchanged.
                TextView textView = (TextView) shownDialog.findViewById(android.R.id.message);
                if (textView != null) {
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                }
                break;
            default:
                androidx.appcompat.app.AppCompatDialog shownDialog2 = this.dialog;
                Intrinsics.checkNotNullParameter(shownDialog2, "$dialog");
                TextView textView2 = (TextView) shownDialog2.findViewById(android.R.id.message);
                if (textView2 != null) {
                    textView2.setMovementMethod(LinkMovementMethod.getInstance());
                }
                break;
        }
    }
}
