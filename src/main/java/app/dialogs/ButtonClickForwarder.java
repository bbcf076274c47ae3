/*
 * Makes a tap on any view act as a tap on one radio button by calling performClick on it, so a row
 * or label can toggle that button.
 */
package app.dialogs;

import android.view.View;
import android.widget.RadioButton;

public final class ButtonClickForwarder implements View.OnClickListener {

    public final RadioButton button;

    public final int index;

    public ButtonClickForwarder(final RadioButton button, int index) {
        this.index = index;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        // Both branches make the same call, so the index does not change what a click does.
        switch (this.index) {
            case 0:
                this.button.performClick();
                return;
            default:
                this.button.performClick();
                return;
        }
    }
}
