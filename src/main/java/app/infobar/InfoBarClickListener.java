/*
 * Routes a click on an info bar control to the bar's listener, choosing the callback by the action
 * type fixed at construction. Every branch first reads the bar's message type and does nothing
 * when it is null. It then cancels the bar's pending hide and notifies the listener if one is set.
 */
package app.infobar;

import android.view.View;

import com.evrinex.autocadws.ui.canvas.infobar.InfoBar;

import tasks.PendingHideRunnable;

public final class InfoBarClickListener implements View.OnClickListener {
    /**
     * 0 reports a dismissal, 1 an action carrying the bar's message text, and any other value a
     * plain action click.
     */
    public final int actionType;
    public final InfoBar infoBar;

    public InfoBarClickListener(InfoBar infoBar, int actionType) {
        this.actionType = actionType;
        this.infoBar = infoBar;
    }

    @Override
    public final void onClick(View view) {
        InfoBar infoBar = this.infoBar;
        switch (actionType) {
            case 0: {
                MessageType messageType = infoBar.getInfoBarMessageType();
                if (messageType != null) {
                    // Removing the pending hide stops the bar's scheduled hide from running after
                    // the user has already acted on it.
                    PendingHideRunnable dismissRunnable = infoBar.getPendingHide();
                    if (dismissRunnable != null) {
                        infoBar.removeCallbacks(dismissRunnable);
                    }
                    InfoBarActionListener listener = infoBar.getListener();
                    if (listener != null) {
                        listener.onDismissed(messageType);
                    }
                }
                return;
            }
            case 1: {
                MessageType messageType = infoBar.getInfoBarMessageType();
                if (messageType != null) {
                    PendingHideRunnable dismissRunnable = infoBar.getPendingHide();
                    if (dismissRunnable != null) {
                        infoBar.removeCallbacks(dismissRunnable);
                    }
                    InfoBarActionListener listener = infoBar.getListener();
                    if (listener != null) {
                        // The extra string passed on is the bar's current message, read at click
                        // time.
                        listener.onActionWithExtra(messageType, infoBar.getMessage());
                    }
                }
                return;
            }
            default: {
                MessageType messageType = infoBar.getInfoBarMessageType();
                if (messageType != null) {
                    PendingHideRunnable dismissRunnable = infoBar.getPendingHide();
                    if (dismissRunnable != null) {
                        infoBar.removeCallbacks(dismissRunnable);
                    }
                    InfoBarActionListener listener = infoBar.getListener();
                    if (listener != null) {
                        listener.onActionClicked(messageType);
                    }
                }
                return;
            }
        }
    }
}
