// AppCompat's AlertController.AlertParams (the builder's P) under the name the dialogs use: the
// values they set on DialogBuilder.params, applied to the real builder when the dialog is created.
package app.alert;

import android.view.View;

public final class DialogParams {
    public CharSequence title;
    public CharSequence message;
    public View view;
    public Boolean cancelable;
}
