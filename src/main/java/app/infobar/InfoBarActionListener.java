/*
 * Callbacks an info bar reports to, each given the message type it concerns.
 */
package app.infobar;

public interface InfoBarActionListener {
    void onActionWithExtra(MessageType messageType, String extraString);

    void onActionClicked(MessageType messageType);

    void onDismissed(MessageType messageType);

    void onCancelled(MessageType messageType);
}
