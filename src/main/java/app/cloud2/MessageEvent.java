/*
 * A DialogAction carrying a message string, which is not null-checked.
 */
package app.cloud2;

public final class MessageEvent extends DialogAction {

    public final String message;

    public MessageEvent(String message) {
        this.message = message;
    }
}
