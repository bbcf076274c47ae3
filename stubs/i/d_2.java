// Short name of AppCompat's AlertController.AlertParams (d = mTitle, f = mMessage, k = mCancelable): the dialog parameters that
// vh.b_2 keeps and hands on to the real builder when the dialog is created.
package i;

public final class d_2 {
    /** mTitle */
    public CharSequence d;

    /** mMessage */
    public CharSequence f;

    /** mCancelable */
    public boolean k = true;
}
