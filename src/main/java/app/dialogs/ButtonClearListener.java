/*
 * Clears the click listeners of three dialog buttons when the window they are attached to is
 * detached, so the buttons no longer hold their handlers once the dialog's window is gone.
 */
package app.dialogs;

import android.view.ViewTreeObserver;
import android.widget.Button;

public final class ButtonClearListener implements ViewTreeObserver.OnWindowAttachListener {
    public final Button cancelButton;
    public final Button dontSaveButton;
    public final Button saveButton;

    /**
     * Arguments come in the order save, don't save, cancel, which is the order SaveChangesDialog
     * passes them.
     */
    public ButtonClearListener(Button button, Button button2, Button button3) {
        this.saveButton = button;
        this.dontSaveButton = button2;
        this.cancelButton = button3;
    }

    @Override
    public void onWindowAttached() {
    }

    @Override
    public void onWindowDetached() {
        this.saveButton.setOnClickListener(null);
        this.dontSaveButton.setOnClickListener(null);
        this.cancelButton.setOnClickListener(null);
    }
}
