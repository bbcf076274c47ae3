// Material's MaterialAlertDialogBuilder under the name the dialogs use (app.alert.DialogBuilder),
// handing on to the real builder.
package app.alert;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class DialogBuilder extends MaterialAlertDialogBuilder {
    /** Values the dialogs set directly on the builder's parameters. */
    public final DialogParams params = new DialogParams();

    public DialogBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertDialog create() {
        if (params.title != null) {
            setTitle(params.title);
        }
        if (params.message != null) {
            setMessage(params.message);
        }
        if (params.view != null) {
            setView(params.view);
        }
        if (params.cancelable != null) {
            setCancelable(params.cancelable);
        }
        return super.create();
    }
}
