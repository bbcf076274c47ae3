// Short name of AppCompat's AlertDialog, its AlertController named q and the controller's positive
// button named i: the dialog itself is the real AlertDialog, and q.i is its positive button once
// the dialog has been created.
package i;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

public class g_2 extends AlertDialog {
    /** mAlert */
    public final Controller q = new Controller();

    public g_2(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        q.i = getButton(DialogInterface.BUTTON_POSITIVE);
    }

    /** AlertController, with the buttons the callers read. */
    public static final class Controller {
        /** mButtonPositive */
        public Button i;
    }
}
