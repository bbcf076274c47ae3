/*
 * When the window detaches, clears the click listeners of both buttons so they no longer hold
 * whatever those listeners reference; attaching does nothing.
 */
package app.dialogs;

import android.view.ViewTreeObserver;
import android.widget.Button;

public final class WindowDetachClearListener implements ViewTreeObserver.OnWindowAttachListener {

    public final Button firstButton;

    public final Button secondButton;

    public WindowDetachClearListener(final Button firstButton, final Button secondButton) {
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    public final void onWindowAttached() {
    }

    @Override
    public final void onWindowDetached() {
        this.firstButton.setOnClickListener(null);
        this.secondButton.setOnClickListener(null);
    }
}
