// Stand-in for Compose's DialogWrapper under a given name: the platform dialog that hosts a composable dialog;
// dismiss closes it.
package dialogs;

import android.app.Dialog;
import android.content.Context;

public class AppDialog extends Dialog {
    public AppDialog(Context context) {
        super(context);
    }
}
