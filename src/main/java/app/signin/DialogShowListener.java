/*
 * Sets up the views of an AlertDialog once it is on screen, for one of three dialog fragments
 * chosen by kind. Kind 0 and the default make the message text follow links and take clicks. Kind
 * 1 takes over the positive button's click. Each branch casts fragment to the type it expects, so
 * kind and fragment must match or onShow throws ClassCastException.
 */
package app.signin;

import android.content.DialogInterface;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.cloud.ui.AdskDriveErrorDialog;
import app.clicks.ClickHandler;
import app.filebrowser.ErrorDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final DialogFragment fragment;
    /**
     * 0 expects an UnsupportedBrowserDialog, 1 expects an ErrorDialogFragment, and any other value
     * expects an AdskDriveErrorDialog.
     */
    public final int kind;
    public final androidx.appcompat.app.AlertDialog dialog;

    public DialogShowListener(final androidx.appcompat.app.AlertDialog builtDialog, final DialogFragment fragment, final int kind) {
        this.kind = kind;
        this.dialog = builtDialog;
        this.fragment = fragment;
    }

    @Override
    public final void onShow(final DialogInterface dialogInterface) {
        switch (this.kind) {
            default: {
                final androidx.appcompat.app.AlertDialog builtDialog = this.dialog;
                final AdskDriveErrorDialog driveErrorDialog = (AdskDriveErrorDialog) this.fragment;

                // If the lookup finds no message view, the link setup is skipped instead of
                // failing.
                final TextView textView = (TextView) builtDialog.findViewById(android.R.id.message);
                if (textView != null) {
                    // LinkMovementMethod lets taps on link spans in the message be followed, and
                    // the ClickHandler also receives plain clicks on the same view.
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    textView.setOnClickListener(new ClickHandler(25, driveErrorDialog));
                }
                return;
            }
            case 1: {
                final androidx.appcompat.app.AlertDialog builtDialog = this.dialog;
                final ErrorDialogFragment errorDialogFragment = (ErrorDialogFragment) this.fragment;

                // AlertDialog buttons exist only after the dialog is shown, which is why this runs
                // in onShow. Setting a listener here replaces the default handler that dismisses
                // the dialog on every press.
                final View button = builtDialog.getButton(DialogInterface.BUTTON_POSITIVE);

                // This fails at once if the built dialog has no positive button.
                Intrinsics.checkNotNullExpressionValue(button, "getButton(...)");
                button.setOnClickListener(new ClickHandler(22, errorDialogFragment));
                return;
            }
            case 0: {
                final androidx.appcompat.app.AlertDialog builtDialog = this.dialog;
                final UnsupportedBrowserDialog unsupportedBrowserDialog = (UnsupportedBrowserDialog) this.fragment;
                final TextView textView2 = (TextView) builtDialog.findViewById(android.R.id.message);
                if (textView2 != null) {
                    textView2.setMovementMethod(LinkMovementMethod.getInstance());
                    textView2.setOnClickListener(new ClickHandler(4, unsupportedBrowserDialog));
                }
                return;
            }

        }
    }
}
