// Short name of Material's MaterialAlertDialogBuilder (t = setTitle, p = setMessage, r = setPositiveButton,
// q = setNegativeButton, c = create, k = its AlertController.AlertParams), handing on to the real builder.
package vh;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import i.d_2;

public class b_2 extends MaterialAlertDialogBuilder {
    /** P: parameters set directly; the title and message are handed on in c(). */
    public final d_2 k = new d_2();

    public b_2(Context context) {
        super(context);
    }

    /** setTitle */
    public b_2 t(int titleId) {
        setTitle(titleId);
        return this;
    }

    /** setMessage */
    public b_2 p(int messageId) {
        setMessage(messageId);
        return this;
    }

    /** setPositiveButton */
    public b_2 r(int textId, DialogInterface.OnClickListener listener) {
        setPositiveButton(textId, listener);
        return this;
    }

    /** setNegativeButton */
    public b_2 q(int textId, DialogInterface.OnClickListener listener) {
        setNegativeButton(textId, listener);
        return this;
    }

    /** create */
    public AlertDialog c() {
        if (k.d != null) {
            setTitle(k.d);
        }
        if (k.f != null) {
            setMessage(k.f);
        }
        setCancelable(k.k);
        return create();
    }
}
