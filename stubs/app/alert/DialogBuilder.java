// Material's MaterialAlertDialogBuilder under the name the dialogs use (app.alert.DialogBuilder),
// handing on to the real builder.
package app.alert;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class DialogBuilder extends MaterialAlertDialogBuilder {
    public DialogBuilder(Context context) {
        super(context);
    }
}
