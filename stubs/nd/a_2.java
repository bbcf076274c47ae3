// Stand-in for the Dropbox SDK's dialog button listener under a short name: the "OK" of its
// security alert closes the dialog.
package nd;

import android.content.DialogInterface;

public final class a_2 implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
