package app.analytics;

import android.view.ViewTreeObserver;

/**
 * Attach is ignored. On detach the DialogClickListener loses its target, and its later clicks do
 * nothing.
 */
public final class WindowDetachListener implements ViewTreeObserver.OnWindowAttachListener {
    public final DialogClickListener dialog;

    public WindowDetachListener(DialogClickListener dialogClickListener) {
        this.dialog = dialogClickListener;
    }

    @Override
    public final void onWindowAttached() {
    }

    // Drops the wrapped listener once the window goes away so it cannot leak.
    @Override
    public final void onWindowDetached() {
        this.dialog.listener = null;
    }
}
